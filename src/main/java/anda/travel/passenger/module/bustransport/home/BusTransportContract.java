/*
 * Pairs the bus-transport home view with its presenter. The presenter loads a city list either to
 * open a picker or to match the user's current city. It reports back through these view callbacks.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.BusCityEntity;

import com.amap.api.location.AMapLocation;

import java.util.List;

public interface BusTransportContract {

    interface View2 extends IBaseView<Presenter> {

        /**
         * In BusTransportFragment, type 1 opens the origin picker, type 2 the destination picker,
         * and any other value does nothing.
         */
        void openCitySelector(int type, List<BusCityEntity> cities);

        void showOriginCity(BusCityEntity originCity);

        /**
         * 城市列表已成功加载
         */
        void onCityListLoaded(List<BusCityEntity> cities, AMapLocation location);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 加载城市列表并打开城市选择页
         */
        void loadCities(int type, String originCity);

        /**
         * 加载城市列表并匹配当前所在城市
         */
        void loadNearbyCities(int type, String originCity);

    }

}
