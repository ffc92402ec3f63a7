/*
 * Pairs the rent screen's presenter, which adds nothing to IBasePresenter, with a view that
 * receives a RentalConfigEntity to display.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.RentalConfigEntity;

public interface RentContract {

    interface Presenter extends IBasePresenter {

    }

    interface View2 extends IBaseView<Presenter> {
        void showRentalConfig(RentalConfigEntity rentalConfig);

    }
}
