package anda.travel.passenger.data.repository.remote;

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

import rx.d_2;

/**
 * Every method returns null, so no caller may subscribe to this source's results directly.
 */
@Singleton
public class RemoteDataSource implements Repository {

    @javax.inject.Inject
    SpHelper utils;

    @javax.inject.Inject
    public RemoteDataSource() {
    }

    @Override
    public d_2<List<CityEntity>> loadCities() {
        return null;
    }

    @Override
    public d_2<List<BusinessEntity>> loadBusinesses(String cityCode) {
        return null;
    }

    @Override
    public d_2<List<SiteEntity>> loadSites(String cityCode, int businessType) {
        return null;
    }

    @Override
    public d_2<ArrayList<OpenListEntity>> loadOpenLists() {
        return null;
    }

    @Override
    public d_2<ArrayList<AirportEntity>> loadAirports(String code) {
        return null;
    }

    @Override
    public d_2<SysConfigEntity> loadSysConfig() {
        return null;
    }

    @Override
    public d_2<RentalConfigEntity> loadRentalConfig(String cityCode) {
        return null;
    }

}
