/*
 * Holds an area code and a latitude/longitude pair, under the same three keys (adCode, lat and
 * lng) that LocationManager.saveLocation writes as JSON into SpHelper.
 */
package anda.travel.passenger.data.entity;

/**
 * The last known location of the user.
 */
public class UserLocationEntity {

    private String adCode;
    private double lat;
    private double lng;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
