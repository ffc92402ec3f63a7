/*
 * One sampled point with latitude, longitude and a locTime long; it is the plain source that
 * RealPointLibEntity.createForm copies field by field into a database row.
 */
package anda.travel.passenger.data.entity;

/**
 * A point of the route a car really drove.
 */
public class RealPointEntity {

    private double lat;
    private double lng;
    private long locTime;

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

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }
}
