package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;

import java.util.List;

/**
 * The chartered-bus form as BusCharteredFragment shows it.
 */
public interface AirportPickupContract {

    interface AirportPickupView extends IBaseView<BusCharteredContract.Presenter> {
        void showCarTypes(List<CarTypeEntity> carTypes);

        void showOriginAddress(AddressEntity address);

        void showDestAddress(AddressEntity address);

        void clearGuideDriver();

        boolean isFormValid();

        void resetForm();

        void showSysConfig(SysConfigEntity sysConfig);

        void showValuationError();

        void showNoFare();

        void showFare(FareEntity fareEntity);
    }
}
