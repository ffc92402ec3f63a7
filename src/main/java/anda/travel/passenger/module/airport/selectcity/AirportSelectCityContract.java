/*
 * Pairs the city picker's presenter and view. The view drives the presenter through loadCities,
 * selectCity and search, and the presenter answers with showCities (the list to display) or
 * showResult (the chosen business, city and airports).
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public interface AirportSelectCityContract {

    public interface Presenter extends IBasePresenter {
        void loadCities();

        void selectCity(CityEntity cityEntity);

        void search(String str);
    }

    public interface View2 extends IBaseView<Presenter> {
        void showResult(BusinessEntity businessEntity, CityEntity cityEntity, ArrayList<AirportEntity> arrayList);

        void showCities(List<CityEntity> list);
    }
}
