/*
 * Display model of a place, built from a saved address entity, from an airport by way of an
 * address entity, or from an AMap location fix; toEntity turns it back into an AddressEntity. The
 * entity's numeric type and the AddressType enum are mapped in both directions. Going in, 1
 * becomes HOME, 2 becomes COMPANY and anything else becomes null; coming out, null becomes 0.
 * getLatlng wraps the stored coordinates for map calls.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.manager.AddressType;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A place for display. addressType is HOME or COMPANY for the saved addresses (entity type 1 and
 * 2), and null otherwise.
 */
public class AddressVO {

    private String uuid;
    private String title;
    private String address;
    private String city;
    private String adCode;
    private String poiId;
    private double lat;
    private double lng;
    private AddressType addressType;

    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = new AddressVO();
        vo.uuid = entity.getUuid();
        // An empty or null title falls back to addressTitle, so either field on the entity can
        // name the place.
        vo.title = TextUtils.isEmpty(entity.getTitle()) ? entity.getAddressTitle() : entity.getTitle();
        vo.address = entity.getAddress();
        vo.city = entity.getCity();
        vo.adCode = entity.getAdCode();
        vo.poiId = entity.getPoiId();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        // Any other type, such as 0 or 3, leaves addressType null.
        vo.addressType = entity.getType() == 1 ? AddressType.HOME : entity.getType() == 2 ? AddressType.COMPANY : null;
        return vo;
    }

    public static AddressVO createFrom(AirportEntity airport) {
        // Goes through AddressEntity.createFrom, so airports get the same title fallback and type
        // mapping.
        return createFrom(AddressEntity.createFrom(airport));
    }

    /**
     * The located place is titled by its POI, else its area of interest, else the street address.
     */
    public static AddressVO createFrom(AMapLocation location) {
        // uuid, poiId and addressType are not set here and stay null.
        AddressVO vo = new AddressVO();
        vo.title = !TextUtils.isEmpty(location.getPoiName()) ? location.getPoiName()
                : !TextUtils.isEmpty(location.getAoiName()) ? location.getAoiName() : location.getAddress();
        vo.address = location.getAddress();
        vo.city = location.getCity();
        vo.adCode = location.getAdCode();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        return vo;
    }

    public static ArrayList<AddressVO> createFrom(ArrayList<AddressEntity> entities) {
        ArrayList<AddressVO> list = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (entities != null) {
            for (AddressEntity entity : entities) {
                list.add(createFrom(entity));
            }
        }
        return list;
    }

    public AddressEntity toEntity() {
        AddressEntity entity = new AddressEntity();
        entity.setUuid(uuid);
        // title is written to both entity title fields, so createFrom reads it back whichever
        // field it uses.
        entity.setTitle(title);
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setCity(city);
        entity.setAdCode(adCode);
        entity.setPoiId(poiId);
        entity.setLat(lat);
        entity.setLng(lng);
        // A null addressType becomes 0, so a place built from a location fix round-trips as an
        // ordinary address.
        entity.setType(addressType == AddressType.HOME ? 1 : addressType == AddressType.COMPANY ? 2 : 0);
        return entity;
    }

    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }
}
