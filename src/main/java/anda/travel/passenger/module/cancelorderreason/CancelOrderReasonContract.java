/*
 * Pairs the cancel-reason screen's view and presenter. The presenter loads reasons into
 * showReasons() and calls onSubmitSuccess() once submit() succeeds.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface CancelOrderReasonContract {
    interface View2 extends IBaseView<Presenter> {
        void showReasons(List<TagVO> tagVOS);

        void onSubmitSuccess();
    }

    interface Presenter extends IBasePresenter {
        void submit(String orderUuid, String selectedReason);
    }
}
