/*
 * Each address is stored in SpHelper as a fastjson string under its own key. The history is a JSON
 * array kept newest first and capped at HISTORY_SIZE. syncAddress is the main writer: it moves an
 * address to the front of the history and also makes it the last address. updateAddress routes
 * typed addresses to the home or company key. The location is stored as a small object with lat
 * and lng keys, and the city as plain text. Calls with nothing kept on the device (lookup by id,
 * nearby cars, remote search, city lists) return an empty Observable that completes without an
 * item.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.passenger.common.Constants;
import anda.travel.passenger.data.address.AddressDataSource;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 本地地址: history, home, company, current address, last position and city, kept in SpHelper.
 * Lookups emit null when nothing is stored, so the repository can fall back to the server.
 */
public class LocalAddressSource implements AddressDataSource {

    private static final String KEY_HISTORY = "ADDRESS_HISTORY";
    private static final String KEY_LAST = "ADDRESS_LAST";
    private static final String KEY_HOME = "ADDRESS_HOME";
    private static final String KEY_COMPANY = "ADDRESS_COMPANY";
    private static final String KEY_CURRENT = "ADDRESS_CURRENT";
    /** The last location, which the launch screen and each location fix also store. */
    private static final String KEY_LOCATION = Constants.LAST_LOCTION_INFO;
    private static final String KEY_CITY = "ADDRESS_CITY";
    /**
     * A 21st entry pushes the oldest one out. syncAddresses does not apply this cap.
     */
    private static final int HISTORY_SIZE = 20;
    /**
     * Compared with AddressEntity.getType() in updateAddress to choose the home or company key.
     */
    private static final int TYPE_HOME = 1;
    private static final int TYPE_COMPANY = 2;

    /**
     * Set by the constructor, and set again by LocalAddressSourceMembersInjector when the instance
     * comes from LocalAddressSourceFactory.
     */
    @Inject
    public SpHelper mSP;

    @Inject
    public LocalAddressSource(SpHelper sp) {
        this.mSP = sp;
    }

    /**
     * A missing or empty string gives null, which the getters wrap in Observable.just, so
     * subscribers get a null item rather than no item. Malformed JSON throws from
     * JSON.parseObject.
     */
    private AddressEntity read(String key) {
        String json = mSP.getString(key);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, AddressEntity.class);
    }

    /**
     * A null value is passed to putString as null instead of being serialized.
     */
    private void write(String key, Object value) {
        mSP.putString(key, value == null ? null : JSON.toJSONString(value));
    }

    /**
     * Always a fresh, mutable list, empty when nothing is stored, so callers may edit it and write
     * it back.
     */
    private ArrayList<AddressEntity> history() {
        String json = mSP.getString(KEY_HISTORY);
        ArrayList<AddressEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) list.addAll(JSON.parseArray(json, AddressEntity.class));
        return list;
    }

    /**
     * Entries match when addressTitle is equal (two nulls count as equal) and lat and lng are
     * exactly equal. uuid and type are ignored, so the same title at 30.0000 and at 30.0001 stays
     * as two entries.
     */
    private static boolean same(AddressEntity a, AddressEntity b) {
        return TextUtils.equals(a.getAddressTitle(), b.getAddressTitle()) && a.getLat() == b.getLat()
                && a.getLng() == b.getLng();
    }

    @Override
    public Observable<AddressEntity> getLastAddress() {
        return Observable.just(read(KEY_LAST));
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddressHistory() {
        return Observable.just(history());
    }

    /**
     * Puts the address first in the history (once) and makes it the last address.
     */
    @Override
    public Observable<AddressEntity> syncAddress(AddressEntity entity) {
        if (entity != null) {
            ArrayList<AddressEntity> list = history();
            // Walking from the end lets remove(i) run without skipping the element that shifts
            // into slot i.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (same(list.get(i), entity)) list.remove(i);
            }
            // Example: with history [A, B, C], syncing B again gives [B, A, C].
            list.add(0, entity);
            while (list.size() > HISTORY_SIZE) list.remove(list.size() - 1);
            write(KEY_HISTORY, list);
            write(KEY_LAST, entity);
        }
        // A null entity writes nothing and is emitted as null.
        return Observable.just(entity);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> syncAddresses(ArrayList<AddressEntity> addressEntities) {
        // Replaces the whole history as given, without removing duplicates or applying
        // HISTORY_SIZE.
        write(KEY_HISTORY, addressEntities);
        return Observable.just(addressEntities);
    }

    @Override
    public Observable<AddressEntity> updateAddress(AddressEntity addressEntity) {
        // Type 1 goes to the home key and type 2 to the company key. Any other type, or null,
        // stores nothing but is still emitted. The history is not touched.
        if (addressEntity != null && addressEntity.getType() == TYPE_HOME) {
            setHomeAddress(addressEntity);
        } else if (addressEntity != null && addressEntity.getType() == TYPE_COMPANY) {
            setCompanyAddress(addressEntity);
        }
        return Observable.just(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getAddressById(int id) {
        return Observable.empty();
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        return Observable.just(read(KEY_HOME));
    }

    @Override
    public void setHomeAddress(AddressEntity addressEntity) {
        write(KEY_HOME, addressEntity);
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return Observable.just(read(KEY_COMPANY));
    }

    @Override
    public void setCompanyAddress(AddressEntity addressEntity) {
        write(KEY_COMPANY, addressEntity);
    }

    @Override
    public Observable<AddressEntity> getSelectedAddress() {
        // The selected address is the one last passed to syncAddress.
        return getLastAddress();
    }

    @Override
    public Observable<AddressEntity> getDefaultAddress() {
        // The default is the stored home address.
        return getHomeAddress();
    }

    @Override
    public void deleteAddress(AddressEntity addressEntity) {
        removeAddress(addressEntity);
    }

    @Override
    public void removeAddress(AddressEntity addressEntity) {
        // Only history entries are removed. The last, home, company and current keys keep their
        // copies even when they match.
        if (addressEntity == null) return;
        ArrayList<AddressEntity> list = history();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i), addressEntity)) list.remove(i);
        }
        write(KEY_HISTORY, list);
    }

    @Override
    public Observable<AddressEntity> getCurrentAddress() {
        return Observable.just(read(KEY_CURRENT));
    }

    @Override
    public void setCurrentAddress(AddressEntity addressEntity) {
        write(KEY_CURRENT, addressEntity);
    }

    @Override
    public void saveLocation(LatLng latLng) {
        if (latLng == null) {
            // A null position stores null in place of the cached one.
            mSP.putString(KEY_LOCATION, null);
            return;
        }
        // Written with the keys lat and lng, the same keys getLocation() reads back.
        JSONObject json = new JSONObject();
        json.put("lat", latLng.latitude);
        json.put("lng", latLng.longitude);
        mSP.putString(KEY_LOCATION, json.toJSONString());
    }

    @Override
    public Observable<LatLng> getLocation() {
        String json = mSP.getString(KEY_LOCATION);
        // Unlike the address getters, a missing value completes with no item rather than emitting
        // null.
        if (TextUtils.isEmpty(json)) return Observable.empty();
        JSONObject o = JSON.parseObject(json);
        // getDoubleValue yields 0 for a missing key, so a stored object without lng gives a
        // longitude of 0.
        return Observable.just(new LatLng(o.getDoubleValue("lat"), o.getDoubleValue("lng")));
    }

    @Override
    public boolean isLocationCached() {
        // True for any non-empty stored string.
        return !TextUtils.isEmpty(mSP.getString(KEY_LOCATION));
    }

    @Override
    public Observable<String> getCurrentCity() {
        String city = mSP.getString(KEY_CITY);
        return TextUtils.isEmpty(city) ? Observable.empty() : Observable.just(city);
    }

    @Override
    public void saveCity(String cityName) {
        mSP.putString(KEY_CITY, cityName);
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(String city, double latitude, double longitude) {
        return Observable.empty();
    }

    /**
     * History entries whose title or address contains the words.
     */
    @Override
    public Observable<List<AddressEntity>> searchLocalAddresses(String words) {
        List<AddressEntity> result = new ArrayList<>();
        for (AddressEntity entity : history()) {
            // Empty or null words match every entry. Otherwise a match is a case-sensitive
            // substring of addressTitle or address, and results keep history order, newest first.
            if (TextUtils.isEmpty(words) || contains(entity.getAddressTitle(), words)
                    || contains(entity.getAddress(), words)) {
                result.add(entity);
            }
        }
        return Observable.just(result);
    }

    private static boolean contains(String text, String words) {
        // A null field never matches.
        return text != null && text.contains(words);
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String words) {
        // Searching this source covers the history only.
        return searchLocalAddresses(words);
    }

    @Override
    public Observable<List<AddressEntity>> searchRemoteAddresses(String words) {
        return Observable.empty();
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return Observable.empty();
    }

    @Override
    public Observable<List<CityEntity>> searchCities(HashMap<String, String> params) {
        return Observable.empty();
    }

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int cityId, String keyword) {
        return Observable.empty();
    }

    @Override
    public void clearCache() {
        // The location and city keys are left in place.
        for (String key : new String[]{KEY_HISTORY, KEY_LAST, KEY_HOME, KEY_COMPANY, KEY_CURRENT}) {
            mSP.putString(key, null);
        }
    }
}
