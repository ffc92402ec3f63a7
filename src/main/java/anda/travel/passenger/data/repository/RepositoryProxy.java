/*
 * Acts as the injected Repository and forwards most lookups unchanged to the local source. It also
 * adds get-prefixed aliases on top of the interface. The aliases go either through the overridable
 * load methods or directly to the local source, and getCarLevels additionally copies the list into
 * an ArrayList.
 */
package anda.travel.passenger.data.repository;

import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.repository.local.LocalDataSource;
import anda.travel.passenger.data.repository.remote.RemoteDataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RepositoryProxy implements Repository {

    /**
     * Typed as the Repository interface, but the constructor only accepts a LocalDataSource. Each
     * forwarding method below reads it.
     */
    private final Repository local;
    private final Repository remote;

    @javax.inject.Inject

    public RepositoryProxy(RemoteDataSource remote, LocalDataSource local) {

        this.remote = remote;
        this.local = local;
    }


    @Override
    public Observable<List<CityEntity>> loadCities() {
        return null;
    }

    @Override
    public Observable<List<BusinessEntity>> loadBusinesses(String code) {

        return local.loadBusinesses(code);
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> loadOpenLists() {

        return local.loadOpenLists();
    }

    @Override
    public Observable<ArrayList<AirportEntity>> loadAirports(String code) {

        return local.loadAirports(code);
    }

    @Override
    public Observable<SysConfigEntity> loadSysConfig() {
        return local.loadSysConfig();
    }

    @Override
    public Observable<RentalConfigEntity> loadRentalConfig(String cityCode) {
        return local.loadRentalConfig(cityCode);
    }

    @Override
    public Observable<List<SiteEntity>> loadSites(String code, int type) {
        return local.loadSites(code, type);
    }

    @Override
    public Observable<List<CarTypeEntity>> loadCarTypes(String busiUuid) {
        return local.loadCarTypes(busiUuid);
    }

    /**
     * Calls this class's own loadAirports rather than the local source directly, so overriding
     * loadAirports also changes this result; getSysConfig works the same way.
     */
    public Observable<ArrayList<AirportEntity>> getAirports(String code) {
        return loadAirports(code);
    }

    public Observable<SysConfigEntity> getSysConfig() {
        return loadSysConfig();
    }

    /**
     * Skips loadCarTypes and calls the local source directly. Each emitted List is copied into a
     * new ArrayList, so a list of three car types becomes an ArrayList of the same three elements.
     */
    public Observable<ArrayList<CarTypeEntity>> getCarLevels(String busiUuid) {
        return local.loadCarTypes(busiUuid).map(ArrayList::new);
    }
}
