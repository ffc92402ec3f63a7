/*
 * Pairs the driver detail view and presenter: the presenter supplies driver info, tags and
 * evaluation pages, and the view renders them.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface DriverDetailContract {

    interface View2 extends IBaseView<Presenter> {
        void showDriverInfo(DriverVO driver);

        void showTags(List<TagVO> tags);

        void showEvaluations(List<OrderEvaluationVO> evaluations);

        /**
         * Called for evaluation pages after the first; showEvaluations receives the first page.
         */
        void appendEvaluations(List<OrderEvaluationVO> evaluations);
    }

    interface Presenter extends IBasePresenter {
        void setDriverUuid(String uuid);

        void loadMore();
    }
}
