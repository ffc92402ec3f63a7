/*
 * Contract between the bind screen and its presenter: the view shows the bind result, and the
 * presenter validates and submits the three inputs.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.KinshipVO;

public interface KinshipBindContract {
    interface View extends IBaseView<Presenter> {
        void showBindResult(KinshipVO kinshipVO);
    }
    interface Presenter extends IBasePresenter {
        /**
         * 提交绑定请求
         */
        void submit(String payerName, String beneficiaryName, String beneficiaryPhone);
    }
}
