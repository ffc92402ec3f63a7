/*
 * Combines a local cache, a remote source and a location manager behind the address data
 * interface. Most lookups go to one source. getLastAddress and getHomeAddress read the local
 * source first and fall back to the remote one, passing remote results to the local source.
 * getCurrentCity falls back to the device location and saves the city it finds. Two fields hold
 * the order's start and end in memory. Because the class is a singleton, every injected caller
 * shares that state, and clearCache does not reset it.
 */
package anda.travel.passenger.data.address;

import anda.travel.passenger.data.address.local.LocalAddressSource;
import anda.travel.passenger.data.address.remote.RemoteAddressSource;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 地址获取
 */

@Singleton
public class AddressRepository implements AddressDataSource {

    /**
     * Used only by getCurrentCity, as the location fallback when no city is cached locally.
     */
    private final LocationManager preferences;

    private final AddressDataSource localSource;

    private final AddressDataSource remoteSource;

    /**
     * Start and end of the order being prepared on the home screen: callers set and read them
     * through setHomeAddress/getCompanyAddress (start) and setCompanyAddress/getCurrentAddress (end).
     */
    private AddressEntity start;
    private AddressEntity end;

    @Inject
    public AddressRepository(LocalAddressSource localSource,
                             RemoteAddressSource remoteSource,
                             LocationManager preferences) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.preferences = preferences;
    }

    ////////////////同步常用地址数据////////////////////////////////////////////////////////////////
    @Override
    public Observable<AddressEntity> syncAddress(AddressEntity addressEntity) {
        return remoteSource.syncAddress(addressEntity);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> syncAddresses(ArrayList<AddressEntity> addressEntities) {
        return remoteSource.syncAddresses(addressEntities);
    }

    ////////////////获取最近地址数据////////////////////////////////////////////////////////////////

    @Override
    public Observable<AddressEntity> getLastAddress() {
        // concat subscribes to the remote source only after the local one completes. takeFirst
        // stops at the first non-null address, so a local hit never reaches the network. If
        // neither source emits a non-null address, the stream completes empty without an error.
        return Observable.concat(
                localSource.getLastAddress(),
                remoteSource.getLastAddress().doOnNext(localSource::syncAddress)
        )
                .takeFirst(AddressRepository::isLastAddressPresent);
    }

    /**
     * Null values are filtered out here so that a null local result still lets the remote source
     * be tried.
     */
    private static Boolean isLastAddressPresent(AddressEntity addressEntity) {
        return (addressEntity != null);
    }

    @Override
    public Observable<ArrayList<AddressEntity>> getAddressHistory() {
        // Always fetched remotely; each emitted list is handed to the local source before it
        // reaches subscribers.
        return remoteSource.getAddressHistory().doOnNext(localSource::syncAddresses);
    }


    ////////////////获取常用地址数据////////////////////////////////////////////////////////////////

    @Override
    public Observable<AddressEntity> updateAddress(AddressEntity addressEntity) {
        return remoteSource.updateAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // Same local-then-remote order as getLastAddress, but remote results are passed to the
        // local source's updateAddress instead of syncAddress.
        return Observable.concat(
                localSource.getHomeAddress(),
                remoteSource.getHomeAddress().doOnNext(localSource::updateAddress)
        )
                .takeFirst(AddressRepository::isHomeAddressPresent);
    }

    private static Boolean isHomeAddressPresent(AddressEntity addressEntity) {
        return (addressEntity != null);
    }

    @Override
    public void setHomeAddress(AddressEntity addressEntity) {
        // Stores the start field and touches no data source; getCompanyAddress reads it back.
        start = addressEntity;
    }

    /**
     * Emits the start, or completes empty when none is set.
     */
    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return start == null ? Observable.empty() : Observable.just(start);
    }

    @Override
    public void setCompanyAddress(AddressEntity addressEntity) {
        // Stores the end field only; getCurrentAddress is the reader.
        end = addressEntity;
    }

    @Override
    public Observable<AddressEntity> getCurrentAddress() {
        return end == null ? Observable.empty() : Observable.just(end);
    }

    @Override
    public Observable<List<AddressEntity>> searchLocalAddresses(String words) {
        return localSource.searchLocalAddresses(words);
    }

    @Override
    public void setCurrentAddress(AddressEntity addressEntity) {
        // Delegates to the local source only. Unlike saveCurrentAddress, it leaves the in-memory
        // start unchanged.
        localSource.setCurrentAddress(addressEntity);
    }


    ////////////////地址经纬度数据////////////////////////////////////////////////////////////////////

    @Override
    public void saveLocation(LatLng latLng) {
        localSource.saveLocation(latLng);
    }

    @Override
    public Observable<LatLng> getLocation() {
        return localSource.getLocation();
    }

    @Override
    public boolean isLocationCached() {
        return localSource.isLocationCached();
    }

    ////////////////城市////////////////////////////////////////////////////////////////////////////
    @Override
    public Observable<String> getCurrentCity() {
        // switchIfEmpty subscribes to the location stream only if the local source completes
        // without a city. Each city from the location fix is saved, so later calls can be answered
        // locally.
        return localSource
                .getCurrentCity()
                .switchIfEmpty(
                        preferences.observeLocation()
                                .map(AMapLocation::getCity)
                                .doOnNext(this::saveCity)
                );
    }

    @Override
    public void saveCity(String cityName) {
        localSource.saveCity(cityName);
    }

    ////////////////附近车辆////////////////////////////////////////////////////////////////////////
    @Override
    public Observable<List<CarEntity>> getNearbyCars(String city, double latitude, double longitude) {
        return remoteSource.getNearbyCars(city, latitude, longitude);
    }

    @Override
    public Observable<List<CityEntity>> getCities() {
        return remoteSource.getCities();
    }

    ////////////////常用地址////////////////////////////////////////////////////////////////////////
    @Override
    public Observable<AddressEntity> getAddressById(int addressId) {
        return remoteSource.getAddressById(addressId);
    }

    ////////////////清除缓存////////////////////////////////////////////////////////////////////////

    @Override
    public void clearCache() {
        localSource.clearCache();
    }

    ////////////////地址搜索////////////////////////////////////////////////////////////////////////

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String words) {
        // Remote failures are turned into an empty list, so subscribers get onNext with no results
        // instead of onError and cannot tell a failure from no matches.
        return remoteSource.searchAddresses(words)
                .onErrorReturn(throwable -> this.recoverWithEmptyList(throwable));
    }

    /**
     * The raw ArrayList lets one empty list satisfy the List<AddressEntity> result type.
     */
    private static List recoverWithEmptyList(Throwable throwable) {
        return new ArrayList();
    }

    @Override
    public Observable<List<AddressEntity>> searchRemoteAddresses(String words) {
        return remoteSource.searchRemoteAddresses(words)
                .onErrorReturn(throwable -> this.recoverWithEmptyListRemote(throwable));
    }

    private static List recoverWithEmptyListRemote(Throwable throwable) {
        return new ArrayList();
    }

    @Override
    public Observable<List<CityEntity>> searchCities(HashMap<String, String> params) {
        return remoteSource.searchCities(params);
    }

    ////////////////获取城市公交站信息////////////////////////////////////////////////////////////////////////

    @Override
    public Observable<List<BusCityEntity>> getBusCities(int cityId, String keyword) {
        return remoteSource.getBusCities(cityId, keyword);
    }

    ////////////////其他////////////////////////////////////////////////////////////////////////


    @Override
    public void removeAddress(AddressEntity addressEntity) {
        localSource.removeAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getSelectedAddress() {
        return localSource.getSelectedAddress();
    }

    @Override
    public void deleteAddress(AddressEntity addressEntity) {
        localSource.deleteAddress(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getDefaultAddress() {
        return localSource.getDefaultAddress();
    }

    ////////////////首页起终点////////////////////////////////////////////////////////////////////////

    public Observable<List<CityEntity>> searchCities(Map<String, String> params) {
        // Copies the map into a HashMap so it can be passed to the interface method. Callers
        // passing a HashMap already resolve to the more specific overload above.
        return remoteSource.searchCities(new HashMap<>(params));
    }

    public void saveCurrentAddress(AddressEntity addressEntity) {
        // Sets the persisted current address first, then sets the same entity as the in-memory
        // start that getCompanyAddress returns.
        setCurrentAddress(addressEntity);
        setHomeAddress(addressEntity);
    }
}
