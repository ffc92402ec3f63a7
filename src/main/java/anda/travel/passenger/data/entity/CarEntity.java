/*
 * Holds a car id and a coordinate pair. lat and lng default to 0.0, so an unset position reads as
 * 0,0 rather than as missing.
 */
package anda.travel.passenger.data.entity;

/**
 * A car near a location.
 */
public class CarEntity {

    private String uuid;
    private double lat;
    private double lng;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
