/*
 * Implements every Repository lookup by calling one PassengerApi method and returning its
 * Observable unchanged, with no caching, merging or mapping. Arguments pass through as given, so a
 * null or empty code reaches the service as is.
 */
package anda.travel.passenger.data.repository.local;

import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.repository.Repository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class LocalDataSource implements Repository {

    /**
     * The single dependency; all eight methods read it and none of them change it.
     */
    private final PassengerApi service;

    @javax.inject.Inject
    public LocalDataSource(PassengerApi service) {
        this.service = service;
    }

    @Override
    public Observable<List<CityEntity>> loadCities() {
        // Cities come from getAuthCities, not from a method with a matching name.
        return service.getAuthCities();
    }

    @Override
    public Observable<List<BusinessEntity>> loadBusinesses(String code) {
        return service.getBusinesses(code);
    }

    @Override
    public Observable<ArrayList<OpenListEntity>> loadOpenLists() {
        // Open lists come from the service's getOpenCities call.
        return service.getOpenCities();
    }

    @Override
    public Observable<ArrayList<AirportEntity>> loadAirports(String code) {
        return service.getAirports(code);
    }

    @Override
    public Observable<SysConfigEntity> loadSysConfig() {
        return service.getSysConfig();
    }

    @Override
    public Observable<RentalConfigEntity> loadRentalConfig(String cityCode) {
        return service.getRentalConfig(cityCode);
    }

    @Override
    public Observable<List<SiteEntity>> loadSites(String cityCode, int businessType) {
        // Sites come from getUpDownCarSites, with the city code before the business type.
        return service.getUpDownCarSites(cityCode, businessType);
    }

    @Override
    public Observable<List<CarTypeEntity>> loadCarTypes(String busiUuid) {
        // Car types are fetched per business id, with no city involved.
        return service.getCarTypes(busiUuid);
    }
}
