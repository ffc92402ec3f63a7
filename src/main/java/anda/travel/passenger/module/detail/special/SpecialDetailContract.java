/*
 * Pairs the view and presenter interfaces for an order detail screen. The presenter loads the
 * order, its cost, tags and pay types, runs payment and trip actions, and answers through the
 * View2 callbacks. The component supplies a View2 to the presenter through the module, while the
 * fragment receives the presenter by injection.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.base.BaseEvent2;
import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.manager.PayType;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.List;

public interface SpecialDetailContract {
    /**
     * This is the type the component's viewProvider yields and passes to SpecialPresenterFactory.
     */
    interface View2 extends IBaseView<Presenter> {
        /**
         * 获取Context对象
         */
        Context getContext();

        void showProgress();

        void showOrder(OrderVO order);

        void showMessage(String msg);

        void showError(String msg);

        void showEmpty();

        void showRetry();

        void hideProgress();

        void showDetail(OrderStatus status);

        void showDriver(DriverVO driver);

        void showCost(CostVO cost, String orderUuid);

        void showCashPay(CashPayEntity cashPayEntity);

        void showTags(List<TagVO> tag);

        void showPayTypes(List<PayTypeEntity> payTypes, boolean showBalance);

        void showPayParams(PayType payType, String outTrade, String orderUuid, String couponUuid, String token);

        void showWechatPay(WechatEntity wechatEntity);

        void showPaymentResult(int status, String orderUuid, String orderId);

        void notifyOrderChanged();
    }

    /**
     * Every method here returns void, so each result reaches the screen only through View2
     * callbacks such as showOrder or showError.
     */
    interface Presenter extends IBasePresenter {

        void init();

        void loadOrder(String orderUuid);


        void planRoute(String start, LocationVO orderStart, LocationVO orderEnd);

        /**
         * 获取订单费用信息
         *
         * @param orderUuid 订单UUID
         */
        void loadCost(String orderUuid);

        /**
         * Takes both the order and a coupon UUID, as pay does. pay also takes the pay type as a
         * String, while View2.showPayParams receives it as a PayType.
         */
        void confirmPayment(String orderUuid, String couponUuid);

        /**
         * 支付费用
         *
         * @param orderUuid 订单UUID
         * @param payType   支付类型
         */
        void pay(String orderUuid, String couponUuid, String payType);

        /**
         * 通用事件处理
         */
        void handleEvent(BaseEvent2 event);

        void selectPayType(int index, String orderUuid, String amount);

        void refresh();

        void toggleFavorite();

        void callDriver();

        void cancelOrder(String remark);

        void cancelTrip();

        void applyCoupon(String couponUuid);

        void startTrip();

        void completeTrip();

        void resetState();
    }
}
