package anda.travel.passenger.data.repository;

import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;

import java.util.ArrayList;
import java.util.List;

import rx.d_2;

/**
 * Each call returns an observable stream of entities; implementations may return null where a
 * source has no data.
 */
public interface Repository {

    d_2<List<CityEntity>> loadCities();

    d_2<List<BusinessEntity>> loadBusinesses(String cityCode);

    /**
     * businessType is passed through unchanged to the backing source.
     */
    d_2<List<SiteEntity>> loadSites(String cityCode, int businessType);

    d_2<ArrayList<OpenListEntity>> loadOpenLists();

    d_2<ArrayList<AirportEntity>> loadAirports(String code);

    d_2<SysConfigEntity> loadSysConfig();

    d_2<RentalConfigEntity> loadRentalConfig(String cityCode);

}
