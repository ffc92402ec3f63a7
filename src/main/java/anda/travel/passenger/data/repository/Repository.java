/*
 * Declares the reference-data lookups the app reads: cities, businesses and sites per city code,
 * open lists, airports, system and rental configuration, and car types per business. Every method
 * returns an RxJava Observable, so results reach callers through subscription.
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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface Repository {

    Observable<List<CityEntity>> loadCities();

    Observable<List<BusinessEntity>> loadBusinesses(String cityCode);

    /**
     * businessType is an int that implementations pass through unchanged alongside the city code.
     */
    Observable<List<SiteEntity>> loadSites(String cityCode, int businessType);

    Observable<ArrayList<OpenListEntity>> loadOpenLists();

    Observable<ArrayList<AirportEntity>> loadAirports(String code);

    Observable<SysConfigEntity> loadSysConfig();

    Observable<RentalConfigEntity> loadRentalConfig(String cityCode);

    /**
     * busiUuid selects which business's car types are returned.
     */
    Observable<List<CarTypeEntity>> loadCarTypes(String busiUuid);
}
