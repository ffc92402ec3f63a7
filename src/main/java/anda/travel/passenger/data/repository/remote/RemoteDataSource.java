/*
 * Implements Repository as a singleton whose only state is an SpHelper placed in a package-visible
 * field after construction. Each of its eight lookups returns null instead of an Observable, so a
 * caller that subscribes to a result directly gets a NullPointerException.
 */
package anda.travel.passenger.data.repository.remote;

import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.repository.Repository;
import anda.travel.utils.SpHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RemoteDataSource implements Repository {

    /**
     * Left non-private because RemoteDataSourceMembersInjector, in the same package, assigns it
     * directly; it stays null until injection runs.
     */
    @javax.inject.Inject
    SpHelper utils;

    @javax.inject.Inject
    public RemoteDataSource() {
    }

    @Override
    public Observable<List<CityEntity>> loadCities() {
        return null;
    }

    @Override
    public Observable<List<BusinessEntity>> loadBusinesses(String cityCode) {
        return null;
    }

    @Override
    public Observable<List<SiteEntity>> loadSites(String cityCode, int businessType) {
        return null;
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> loadOpenLists() {
        return null;
    }

    @Override
    public Observable<ArrayList<AirportEntity>> loadAirports(String code) {
        return null;
    }

    @Override
    public Observable<SysConfigEntity> loadSysConfig() {
        return null;
    }

    @Override
    public Observable<RentalConfigEntity> loadRentalConfig(String cityCode) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> loadCarTypes(String busiUuid) {
        return null;
    }
}
