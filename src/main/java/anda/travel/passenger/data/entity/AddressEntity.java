/*
 * A JSON bean for places, shared by the local and remote address sources. createFrom turns an
 * airport into one. Its serialized properties become the request fields when an address is saved
 * to the server.
 */
package anda.travel.passenger.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

/**
 * A place: a saved address, a search result or a located point. type 1 is the home address, 2 the company address.
 */
public class AddressEntity {

    private String uuid;
    private String title;
    /**
     * LocalAddressSource matches and searches on this field, not on title.
     */
    private String addressTitle;
    private String address;
    private String city;
    private String adCode;
    private String poiId;
    /**
     * Compared with == when matching history entries, so the exact values matter.
     */
    private double lat;
    private double lng;
    /**
     * 0 when unset. RemoteAddressSource treats 0 as having no common-address type.
     */
    private int type;

    /**
     * Copies the airport's name into both titles; poiId stays null and type stays 0. A null
     * airport throws NullPointerException.
     */
    public static AddressEntity createFrom(AirportEntity airport) {
        AddressEntity entity = new AddressEntity();
        entity.setUuid(airport.getUuid());
        entity.setTitle(airport.getName());
        entity.setAddressTitle(airport.getName());
        entity.setAddress(airport.getAddress());
        entity.setCity(airport.getCity());
        entity.setAdCode(airport.getAdcode());
        entity.setLat(airport.getLat());
        entity.setLng(airport.getLng());
        return entity;
    }

    /**
     * Kept out of JSON so that stored strings and request maps carry only lat and lng. Each call
     * builds a new LatLng.
     */
    @JSONField(serialize = false)
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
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

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
