/*
 * Pairs the result screen's view, which renders either the redeemed coupons or a failure message,
 * with a presenter that declares nothing beyond the base presenter calls.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

public interface RedeemResultContract {

    interface View extends IBaseView<RedeemResultContract.Presenter> {

        void showSuccess(List<CouponVO> coupon);

        void showFailure(String message);

    }

    interface Presenter extends IBasePresenter {
    }

}
