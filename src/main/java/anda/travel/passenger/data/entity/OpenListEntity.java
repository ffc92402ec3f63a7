/*
 * Holds an open city's name, adcode, coordinates and default flag in mutable fields.
 */
package anda.travel.passenger.data.entity;

/**
 * A city where the service is open.
 */
public class OpenListEntity {

    private String cityName;
    /**
     * adcode is a string, so any leading zeros survive.
     */
    private String adcode;
    private double lat;
    private double lng;
    /**
     * isDefault is an int rather than a boolean and defaults to 0, so a fresh instance is not
     * marked as the default.
     */
    private int isDefault; // 1 默认城市

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
