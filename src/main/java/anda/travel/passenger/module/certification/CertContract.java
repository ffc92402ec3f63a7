/*
 * Pairs the certification screen and its presenter: the view starts certify() and the presenter
 * answers with onCertSuccess() when the request succeeds.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

public interface CertContract {
    interface Presenter extends IBasePresenter {
        void certify();
    }

    interface View2 extends IBaseView<Presenter> {
        void onCertSuccess();

    }
}
