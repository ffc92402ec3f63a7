/*
 * Pairs the coupon list presenter, which refreshes or pages the list, with its view, which
 * receives either a replacement first page or an appended page of CouponVO items.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

/**
 * 优惠券契约
 */

public interface CouponContract {

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    } // end Presenter

    interface View2 extends IBaseView<Presenter> {

        void showCoupons(List<CouponVO> list);

        void showMoreCoupons(List<CouponVO> list);

    } // end View2
}
