/*
 * Holds the fields of a chartered-bus booking request and builds one from the user's choices.
 * createFrom copies the trip type, optional guide driver, car type, both addresses and departure
 * time into the fields, and fixes channel at 1. Each address gives its text, display title, city,
 * area code and coordinates; when the title is empty, the address text is used as the title.
 * Fields that createFrom leaves alone (busiUuid, actualName, actualMobile, planTrip, planTime,
 * adcode, lng, lat) stay null until the caller sets them.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;

import android.text.TextUtils;

public class BusCharteredParams {
    private String busiUuid;
    /**
     * Passed through unchanged from the typeTime argument of createFrom.
     */
    private int typeTime;   //	预约单类型
    private int channel;    //	用车终端标识
    /**
     * Left null by createFrom when no guide driver is chosen.
     */
    private String driverUuid;  //	预约的地导司机的UUID

    private String origin; //	上车位置
    /**
     * Never empty when built by createFrom unless the address text is also empty, because an empty
     * title falls back to the address.
     */
    private String originTitle;//上车点
    private String originCity;//上车点城市
    private String originAdcode;
    /**
     * Origin and destination coordinates are doubles copied straight from AddressEntity, unlike
     * the string lng/lat request fields below.
     */
    private double originLng;   //	上车点经度
    private double originLat;   //	上车点纬度
    private String dest;    //下车位置
    private String destTitle;//下车点
    private String destCity;//下车点城市
    private String destAdcode;
    private double destLng; //下车点经度
    private double destLat; //下车点纬度

    private String actualName;  // 代客姓名
    private String actualMobile;//	代客手机号
    private String planTrip; //	行程类型
    private String planTime; //	计划行程
    private long departTime;    //	预约用车时间

    /**
     * Filled from the chosen CarTypeEntity's uuid in createFrom.
     */
    private String vehLvUuid;

    //request params
    private String adcode;
    /**
     * These are kept as strings and are not set by createFrom, so a caller wanting them in the
     * request must set them separately.
     */
    private String lng;
    private String lat;

    /**
     * Builds a request from the booking choices. guideDriver may be null, but originAddress,
     * destAddress and carType are dereferenced without checks, so a null for any of them throws
     * NullPointerException. The departure time is stored as given, with no conversion.
     */
    public static BusCharteredParams createFrom(int typeTime,
                                                  GuideDriverEntity guideDriver,
                                                  CarTypeEntity carType,
                                                  AddressEntity originAddress,
                                                  AddressEntity destAddress,
                                                  long departTime) {
        BusCharteredParams params = new BusCharteredParams();

        params.setTypeTime(typeTime);

        // A missing guide driver leaves driverUuid null instead of failing, so a booking without a
        // chosen driver is allowed.
        if (guideDriver != null) {
            params.setDriverUuid(guideDriver.getUuid());
        }

        params.setOrigin(originAddress.getAddress());
        // Example: with title "" and address "12 Harbour Rd", originTitle becomes "12 Harbour Rd".
        // With title "Gate A", the title is used instead.
        params.setOriginTitle(
                !TextUtils.isEmpty(originAddress.getAddressTitle())
                        ? originAddress.getAddressTitle() :
                        originAddress.getAddress());

        // City and area code are copied as they are, so empty values from the address reach the
        // request unchanged.
        params.setOriginCity(originAddress.getCity());
        params.setOriginAdcode(originAddress.getAdCode());
        params.setOriginLng(originAddress.getLng());
        params.setOriginLat(originAddress.getLat());

        params.setDest(destAddress.getAddress());
        // Uses the same title fallback as the origin: an empty destination title is replaced by
        // the destination address text.
        params.setDestTitle(
                !TextUtils.isEmpty(destAddress.getAddressTitle())
                ? destAddress.getAddressTitle() :
                        destAddress.getAddress());

        params.setDestCity(destAddress.getCity());
        params.setDestAdcode(destAddress.getAdCode());
        // Latitude is set before longitude here, the reverse of the origin block; each setter only
        // stores its own field, so the order has no effect.
        params.setDestLat(destAddress.getLat());
        params.setDestLng(destAddress.getLng());

        params.setDepartTime(departTime);

        // Throws NullPointerException when carType is null, since the uuid is read directly.
        params.setVehLvUuid(carType.getUuid());
        // Overrides the int default of 0. Every request built by createFrom carries channel 1.
        params.setChannel(1);

        return params;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(String destAdcode) {
        this.destAdcode = destAdcode;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualMobile() {
        return actualMobile;
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public String getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(String planTrip) {
        this.planTrip = planTrip;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    /**
     * adcode, lng and lat are plain request fields that no method in this class fills from the
     * address fields.
     */
    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
