/*
 * Pairs the redemption view and presenter: the view hands a code to redeem, and the presenter
 * answers with showCoupons on success or showError with a message on failure.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

public interface RedeemCouponContract {

    interface View2 extends IBaseView<Presenter> {

        void showError(String msg);

        void showCoupons(List<CouponVO> couponVOS);
    }

    interface Presenter extends IBasePresenter{
        void redeem(String code);
    }
}
