// Stand-in for AMap search SDK com.amap.api.services.help.Tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    String poiId = "";
    LatLonPoint point;
    String name = "";
    String district = "";
    String adcode = "";
    String address = "";

    public String getPoiID() {
        return poiId;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "name:" + name + " district:" + district + " adcode:" + adcode;
    }
}
