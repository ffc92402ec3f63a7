/*
 * Immutable map point holding its address text and whether it is the origin, the destination or
 * the user's position.
 */
package anda.travel.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

/**
 * A point marked on the map: the trip's origin or destination, or the user's own location.
 */
public class LocationVO {

    public enum LocationVOType {
        ORIGIN,
        DEST,
        MY_LOCATION
    }

    private final LatLng latLng;
    private final String address;
    private final LocationVOType type;

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    public static LocationVO createFrom(AddressVO address, LocationVOType type) {
        // Takes the address line, not the title, so the point carries the street address; a null
        // AddressVO throws.
        return new LocationVO(address.getLatlng(), address.getAddress(), type);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public LocationVOType getType() {
        return type;
    }
}
