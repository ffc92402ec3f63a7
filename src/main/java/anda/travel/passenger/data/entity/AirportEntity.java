/*
 * Holds an airport's name, address, city, adcode and coordinates as a get/set bean.
 * AddressEntity.createFrom copies these into an address and uses the name for both titles.
 */
package anda.travel.passenger.data.entity;

/**
 * An airport terminal offered by an airport business.
 */
public class AirportEntity {

    private String uuid;
    private String name;
    private String address;
    private String city;
    /**
     * Spelled adcode here but adCode in AddressEntity, so each JSON form has its own key.
     * createFrom maps one to the other.
     */
    private String adcode;
    private double lat;
    private double lng;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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
}
