/*
 * Defines the two sides of the bus ticket confirmation screen. The presenter exposes actions for
 * loading passengers, routes, orders and config, for placing and cancelling an order, and for
 * starting Alipay or WeChat payment. The view receives each outcome through one of its show
 * methods.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.WechatEntity;

public interface ConfirmTicketContract {

    /**
     * Every method here is a void callback from the presenter, so results such as a created order
     * or a payment payload reach the screen only through these calls.
     */
    interface ConfirmTicketView extends IBaseView<ConfirmTicketPresenter> {

        void showOrderCreated();

        void showOrderDetail(BusOrderDetailEntity busOrderDetailEntity);

        void showRouteDetail(BusTransportRouteBean busTransportRouteBean);

        void showPassenger(PassengerEntity passenger);

        void showWechatPay(WechatEntity entity);

        void showAlipayPay(String url);

        void showRefundSuccess();

        void showErrorMessage(String message);

        void showEmptyState();

        void showToast(String message);
    }

    /**
     * All actions return void, so a caller learns the result only through the matching view
     * callback, never from the call itself.
     */
    interface ConfirmTicketPresenter extends IBasePresenter {

        void loadPassengers();

        void loadRouteDetail(BusTransportRouteBean entityBean);

        void refundTicket(String orderUuid);

        void placeOrder(String name, Integer num, BusTransportRouteBean busTransportRouteBean);

        void loadOrder();

        void queryRouteByUuid(String uuid);

        void payByAlipay(String uuid, Integer payType, BusTransportRouteBean trafficVo);

        void loadCurrentTicketInfo();

        void payByWechat(String uuid, Integer payType, BusTransportRouteBean trafficVo);
    }
}
