/*
 * Pairs the city-picker view with its presenter. The presenter loads either a server city list or
 * the default list and pushes it to showCityList or showDefaultCityList. selectCity ends in
 * onAirportCitySelected once a city with airports is confirmed.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public interface SelectCityContract {
    interface View2 extends IBaseView<Presenter> {
        void showDefaultCityList(List<CityEntity> cities);

        void showCityList(List<CityEntity> cities);

        void onAirportCitySelected(BusinessEntity entity, CityEntity cityEntity,
                                   ArrayList<AirportEntity> airportList);
    }

    interface Presenter extends IBasePresenter {
        void loadDefaultCities();

        void loadBusinesses();

        /**
         * The stored business uuid is read back by the view and is sent with loadBusinesses when
         * it is set.
         */
        void setBusinessUuid(String businessUuid);

        String getBusinessUuid();

        void selectCity(CityEntity cityEntity);
    }
}
