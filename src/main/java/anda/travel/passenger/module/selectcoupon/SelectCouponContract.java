/*
 * Pairs the coupon screen's presenter and view. The presenter takes the order parameters and
 * drives refresh and paging, and the view receives the total count plus either a replacement list
 * or an extra page.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

public interface SelectCouponContract {
    interface Presenter extends IBasePresenter {

        /**
         * 初始化参数
         */
        void initParams(String carType, String orderUuid, String couponUuid);

        /**
         * 刷新优惠券列表
         */
        void refreshCoupons();

        /**
         * 加载更多优惠券列表
         */
        void loadMoreCoupons();
    }

    interface View2 extends IBaseView<Presenter> {
        void showCouponNum(int couponNum);

        void replaceCoupons(List<CouponVO> couponList);

        void appendCoupons(List<CouponVO> couponList);
    }
}
