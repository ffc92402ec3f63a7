/*
 * Contract between the feedback list screen and its presenter: the presenter offers refresh and
 * paging, and the view receives either a replacement first page or an extra page to append.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackListContract {
    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

    }

    interface View2 extends IBaseView<Presenter> {
        void showRefreshData(List<FeedbackVO> data);

        void showMoreData(List<FeedbackVO> data);
    }
}
