/*
 * Two-way contract between the bus-charter screen and its presenter. The View receives addresses,
 * car types, fares, system config and outcome signals. The Presenter holds the trip choices and
 * runs locating, route planning, fare estimation and ordering. In HomePresenter, the car type,
 * departure time and charter days must be set to non-zero values, and both addresses loaded,
 * before requestPrice does anything but report a failed estimate.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.params.BusCharteredParams;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public interface BusCharteredContract {
    interface View extends IBaseView<Presenter> {
        void showOrigin(AddressEntity address);
        void showDestination(AddressEntity address);
        void showCarTypes(List<CarTypeEntity> list);
        void showOrderSuccess();
        void showFare(FareEntity fare);
        void showError();
        void showEstimateFailed();
        boolean isEstimateReady();
        void showSysConfig(SysConfigEntity entity);
        void showEmptyState();
    }

    interface Presenter extends IBasePresenter {
        AddressEntity getOriginAddress();
        void locate();
        void setCarType(CarTypeEntity entity);
        void setDepartTime(long time);
        void loadCarTypes();
        void submitOrder(BusCharteredParams params);
        void requestPrice();
        void planRoute(LatLonPoint origin, LatLonPoint destination);
        /**
         * Zero counts as unset; HomePresenter will not estimate a fare while charterDays is 0.
         */
        void setCharterDays(double days);
        boolean isLoggedIn();
        /**
         * Sent with both the estimate and the order, unchanged.
         */
        void setBusiUuid(String busiUuid);
        void loadSysConfig();
    }
}
