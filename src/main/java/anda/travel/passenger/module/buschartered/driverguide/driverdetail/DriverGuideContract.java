/*
 * Pairs the driver guide view and presenter. The presenter loads drivers for a car type, provider
 * and hour values, and the view receives the resulting list, which the fragment also handles when
 * null or empty.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.GuideDriverEntity;

import java.util.List;

public interface DriverGuideContract {
    interface DriverGuideViewContract extends IBaseView<DriverGuidePresenterContract> {

        void showDrivers(List<GuideDriverEntity> drivers);
    }

    interface DriverGuidePresenterContract extends IBasePresenter {

        void loadDrivers(String collectUuid, String providerUuid, long prepareHours, int retainHours);
    }
}
