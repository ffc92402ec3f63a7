/*
 * Maps the address calls onto PassengerApi. Reads come from the passenger's saved address list or
 * the address-detail call. Writes go through save(), which turns an entity into a field map and
 * posts it with addAddress. The common-address type is filled in only when the entity has none:
 * home for syncAddress and company for updateAddress. Searches over saved addresses fetch the full
 * list and filter it on the device. Calls for data held only on the device return an empty
 * Observable or do nothing.
 */
package anda.travel.passenger.data.address.remote;

import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.address.AddressDataSource;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 远程地址: the passenger's saved addresses and the city lists on the server. What only the
 * device keeps (current address, position, city) is not here.
 */
public class RemoteAddressSource implements AddressDataSource {

    /**
     * Also passed as the id to getAddressDetail, so the home and company lookups are the same
     * calls as getAddressById(1) and getAddressById(2).
     */
    private static final int TYPE_HOME = 1;
    private static final int TYPE_COMPANY = 2;

    private final PassengerApi api;

    @Inject
    public RemoteAddressSource(PassengerApi api) {
        this.api = api;
    }

    /**
     * The latest entry of the saved address list, or null.
     */
    @Override
    public Observable<AddressEntity> getLastAddress() {
        // A null or empty list emits a null item rather than completing empty.
        return api.getAddresses().map(list -> list == null || list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddressHistory() {
        return api.getAddresses();
    }

    @Override
    public Observable<AddressEntity> syncAddress(AddressEntity entity) {
        return save(entity, TYPE_HOME);
    }

    /**
     * An entity without a type is saved as the given common address (home from syncAddress,
     * company from updateAddress, as SelectAddressPresenter calls them).
     */
    private Observable<AddressEntity> save(AddressEntity entity, int type) {
        // The entity is written to JSON and read back as a map, so every serialized property
        // becomes a request field. getLatlng() is left out because it is marked serialize = false.
        HashMap<String, Object> map = new HashMap<>(JSON.parseObject(JSON.toJSONString(entity)));
        // Example: an entity of type 0 sent through syncAddress goes out with type 1. One already
        // of type 2 keeps 2.
        if (entity.getType() == 0) map.put("type", type);
        return api.addAddress(map);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> syncAddresses(ArrayList<AddressEntity> addressEntities) {
        // concatMap saves the entries one after another in list order, and the results are
        // collected into one ArrayList. An error from any save ends the stream before the rest are
        // sent. Each entry passes its own type, so an untyped entry goes out with type 0.
        return Observable.from(addressEntities)
                .concatMap(entity -> save(entity, entity.getType()))
                .toList()
                .map(ArrayList::new);
    }

    @Override
    public Observable<AddressEntity> updateAddress(AddressEntity addressEntity) {
        return save(addressEntity, TYPE_COMPANY);
    }

    @Override
    public Observable<AddressEntity> getAddressById(int id) {
        return api.getAddressDetail(id);
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        return api.getAddressDetail(TYPE_HOME);
    }

    @Override
    public void setHomeAddress(AddressEntity addressEntity) {
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return api.getAddressDetail(TYPE_COMPANY);
    }

    @Override
    public void setCompanyAddress(AddressEntity addressEntity) {
    }

    @Override
    public Observable<AddressEntity> getSelectedAddress() {
        return getLastAddress();
    }

    @Override
    public Observable<AddressEntity> getDefaultAddress() {
        return getHomeAddress();
    }

    @Override
    public void deleteAddress(AddressEntity addressEntity) {
    }

    @Override
    public void removeAddress(AddressEntity addressEntity) {
    }

    @Override
    public Observable<AddressEntity> getCurrentAddress() {
        return Observable.empty();
    }

    @Override
    public void setCurrentAddress(AddressEntity addressEntity) {
    }

    @Override
    public void saveLocation(LatLng latLng) {
    }

    @Override
    public Observable<LatLng> getLocation() {
        return Observable.empty();
    }

    @Override
    public boolean isLocationCached() {
        return false;
    }

    @Override
    public Observable<String> getCurrentCity() {
        return Observable.empty();
    }

    @Override
    public void saveCity(String cityName) {
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(String busiUuid, double latitude, double longitude) {
        // PassengerApi takes longitude before latitude, so the two coordinates swap places in this
        // call.
        return api.getNearbyCars(busiUuid, longitude, latitude);
    }

    @Override
    public Observable<List<AddressEntity>> searchLocalAddresses(String words) {
        return Observable.empty();
    }

    /**
     * Saved addresses whose title or address contains the words.
     */
    @Override
    public Observable<List<AddressEntity>> searchAddresses(String words) {
        // Fetches the full saved list on each call and filters it with the same rule as the local
        // search.
        return api.getAddresses().map(list -> filter(list, words));
    }

    /**
     * The server's suggested destinations for the city named by the words.
     */
    @Override
    public Observable<List<AddressEntity>> searchRemoteAddresses(String words) {
        return api.getDefaultDests(words);
    }

    private static List<AddressEntity> filter(List<AddressEntity> list, String words) {
        List<AddressEntity> result = new ArrayList<>();
        // A null list from the server gives an empty result.
        if (list == null) return result;
        for (AddressEntity entity : list) {
            // Empty or null words keep every entry. Matching is a case-sensitive substring test.
            if (TextUtils.isEmpty(words)
                    || (entity.getAddressTitle() != null && entity.getAddressTitle().contains(words))
                    || (entity.getAddress() != null && entity.getAddress().contains(words))) {
                result.add(entity);
            }
        }
        return result;
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return api.getAuthCities();
    }

    @Override
    public Observable<List<CityEntity>> searchCities(HashMap<String, String> params) {
        // The params go to the server unchanged.
        return api.getAuthCitiesByForm(params);
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int cityId, String keyword) {
        // cityId is always sent, as decimal text. keyword is left out only when null, so an empty
        // string is still sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", String.valueOf(cityId));
        if (keyword != null) map.put("keyword", keyword);
        return api.getBusCitiesByForm(map);
    }

    @Override
    public void clearCache() {
    }
}
