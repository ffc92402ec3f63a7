/*
 * Declares the feedback form's pair. The presenter takes the written text and the current image
 * list to submit, and the view exposes showSubmitSuccess for the presenter to call back.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import java.util.ArrayList;

public interface FeedbackContract {

    interface Presenter extends IBasePresenter {
        void submitFeedback(String content, ArrayList<FeedbackImgVo> images);
    }

    interface View2 extends IBaseView<Presenter> {
        void showSubmitSuccess();
    }
}
