/*
 * Pairs the driver-list view with its presenter. The presenter offers three loading calls. The
 * view receives drivers, filtered drivers and sort options through its show methods.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.GuideDriverEntity;

import java.util.List;

/**
 * 司机列表契约类
 */
public interface DriverListContract {
    interface View extends IBaseView<Presenter> {
        void showDrivers(List<GuideDriverEntity> data);

        void showSortOptions(List<DriverSortEntity> sorts);

        void showFilteredDrivers(List<GuideDriverEntity> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取司机
         */
        void loadDrivers(String carTypeUuid, String busUuid, long bookTime, int typeTime);

        void loadAllDrivers();

        /**
         * Takes the same booking parameters as loadDrivers, plus the list of selected tags.
         */
        void loadFilteredDrivers(String carTypeUuid, String busUuid, long bookTime, int typeTime, List<String> tags);
    }
}
