/*
 * Pairs the cost detail view, which renders a CostVO, with a presenter that loads costs by car
 * type, order uuid and coupon uuid.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CostVO;

/**
 * <p>费用明细
 */

public interface CostDetailContract {

    interface View2 extends IBaseView<Presenter> {
        void showCost(CostVO vo);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 加载费用
         */
        void loadCost(String carUuid, String orderUuid, String couponUuid);
    }
}
