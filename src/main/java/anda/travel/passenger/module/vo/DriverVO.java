/*
 * Plain bean for an order's driver whose fields fastjson fills through the setters, for example as
 * the userInfo of DriverDetailVO. getLatLng combines the two coordinates into an AMap LatLng for
 * map use.
 */
package anda.travel.passenger.module.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

/**
 * The driver of an order for display, read from the order's driver by JSON.
 */
public class DriverVO {

    private String uuid;
    private String name;
    private String phone;
    private String face;
    private String carBrandColor;
    private String plateNumber;
    /**
     * Defaults to 0 when the JSON lacks it.
     */
    private int orderCount;
    /**
     * A double, so fractional ratings such as 4.8 are kept.
     */
    private double score;
    private double lat;
    private double lng;

    /**
     * Built from lat and lng.
     */
    @JSONField(serialize = false)
    public LatLng getLatLng() {
        // A new LatLng on each call; when no coordinates are set, it is (0, 0).
        return new LatLng(lat, lng);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getCarBrandColor() {
        return carBrandColor;
    }

    public void setCarBrandColor(String carBrandColor) {
        this.carBrandColor = carBrandColor;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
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
