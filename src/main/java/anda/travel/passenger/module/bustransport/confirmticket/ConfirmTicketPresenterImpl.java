/*
 * Drives the bus ticket confirmation screen. Each public action starts one RxJava request on a
 * repository and adds its subscription to the inherited mSubscriptions. The result or error is
 * then passed to the view, with most actions showing a loading view while the request runs. A
 * shared orderUuid field links the calls, so loadOrder depends on an earlier refund, order or
 * payment call having stored an id. Route, order and payment failures all go through
 * onOrderFailed, which reloads the route and then shows either a dialog or a generic network
 * error.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.utils.NetworkUtils;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

public class ConfirmTicketPresenterImpl extends BasePresenter implements ConfirmTicketContract.ConfirmTicketPresenter {

    private final BusRepository busTransportRepository;
    private final UserRepository userRepository;
    /**
     * Typed as the contract, but onOrderFailed and payByWechat cast it to Fragment to get a
     * Context, so the view passed in must be a Fragment.
     */
    private ConfirmTicketContract.ConfirmTicketView view;
    /**
     * Set by refundTicket and replaced by any later successful order or payment response;
     * loadOrder reads whichever value came last.
     */
    private String orderUuid;
    /**
     * Field-injected by the members injector after the constructor runs, so this and
     * businessManager are still null inside the constructor.
     */
    @Inject
    SpHelper accountManager;
    @Inject
    BusinessManager businessManager;

    @Inject
    public ConfirmTicketPresenterImpl(ConfirmTicketContract.ConfirmTicketView view, BusRepository busTransportRepository, UserRepository userRepository) {
        this.view = view;
        this.busTransportRepository = busTransportRepository;
        this.userRepository = userRepository;
    }

    /**
     * Only defers to the base class; the requests started below are held in the inherited
     * mSubscriptions.
     */
    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * Empty, so nothing loads on subscribe; requests start only when a public action is called.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void loadOrder() {
        // doOnSubscribe shows the loading view when the request starts, and doAfterTerminate hides
        // it after success and error alike.
        mSubscriptions.add(busTransportRepository.getOrderDetail(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideOrderLoading)
                .subscribe(this::onOrderDetailLoaded, this::onOrderError));
    }

    private void showOrderLoading() {
        view.showLoadingView(false);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderDetailLoaded(BusOrderDetailEntity busOrderDetailEntity) {
        view.showOrderDetail(busOrderDetailEntity);
    }

    private void onOrderError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void refundTicket(String orderUuid) {
        // The id is stored before the cancel request, so a later loadOrder targets this order even
        // if the cancel fails.
        this.orderUuid = orderUuid;
        mSubscriptions.add(busTransportRepository.cancelRoute(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefundLoading)
                .doAfterTerminate(this::hideRefundLoading)
                .subscribe(this::onRefunded, this::onRefundError));
    }

    private void showRefundLoading() {
        view.showLoadingView(false);
    }

    private void hideRefundLoading() {
        view.hideLoadingView();
    }

    private void onRefunded(RequestBean result) {
        view.showRefundSuccess();
    }

    /**
     * A RequestError with return code 1200 shows the server's own message through
     * showErrorMessage; every other failure goes to the shared network-error handler. Any
     * exception thrown while reporting is caught and only printed, so it goes no further.
     */
    private void onRefundError(Throwable e) {
        try {
            if (e instanceof RequestError && ((RequestError) e).getReturnCode() == 1200) {
                view.showErrorMessage(((RequestError) e).getMsg());
            } else {
                showNetworkError(e, R.string.network_error, view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void queryRouteByUuid(String uuid) {
        mSubscriptions.add(busTransportRepository.getRouteDetail(uuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRouteLoading)
                .doAfterTerminate(this::hideRouteLoading)
                .subscribe(this::onRouteLoaded, this::onRouteError));
    }

    private void showRouteLoading() {
        view.showLoadingView(false);
    }

    private void hideRouteLoading() {
        view.hideLoadingView();
    }

    private void onRouteLoaded(BusTransportRouteBean routeDetail) {
        view.showRouteDetail(routeDetail);
    }

    private void onRouteError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void loadCurrentTicketInfo() {

        // No loading view and no user-facing error here: the config string is shown as a toast on
        // success, and a failure is only printed.
        mSubscriptions.add(busTransportRepository.getBusConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showMessage, Throwable::printStackTrace));
    }

    private void showMessage(String msg) {
        view.showToast(msg);
    }

    @Override
    public void loadRouteDetail(BusTransportRouteBean entityBean) {
        // On success the route response is discarded and the passenger list is reloaded. On
        // failure the route's own uuid goes to onOrderFailed, which re-queries that route before
        // reporting the error.
        mSubscriptions.add(busTransportRepository.buildRouteRequest(entityBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::reloadPassengers,
                        e -> {
                            onRouteFailed(entityBean, e);
                        }));
    }

    private void onRouteFailed(BusTransportRouteBean entityBean, Throwable e) {
        onOrderFailed(entityBean.getUuid(), e);
    }

    private void reloadPassengers(RequestBean requestBean) {
        loadPassengers();
    }

    @Override
    public void loadPassengers() {
        mSubscriptions.add(userRepository.getPassenger()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPassengerLoading)
                .doAfterTerminate(this::hidePassengerLoading)
                .subscribe(this::onPassengersLoaded, this::onPassengerError));
    }

    private void showPassengerLoading() {
        view.showLoadingView(false);
    }

    private void hidePassengerLoading() {
        view.hideLoadingView();
    }

    private void onPassengersLoaded(PassengerEntity passenger) {
        view.showPassenger(passenger);
    }

    private void onPassengerError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Shared failure path for route building, ordering and both payments. It always re-queries the
     * route first, so route details refresh even when an error is shown. For example, a
     * RequestError with code 1201 opens a confirm dialog showing the server message, whose button
     * just dismisses it, and returns without the generic error. Code 1200, any other code and
     * non-RequestError failures all fall through to showNetworkError.
     */
    private void onOrderFailed(String orderUuid, Throwable e) {

        queryRouteByUuid(orderUuid);
        if (e instanceof RequestError) {
            RequestError requestError = (RequestError) e;
            switch (requestError.getReturnCode()) {
                case 1201:
                    ConfirmDialog confirmDialog = new ConfirmDialog(((Fragment) view).getContext(), null, requestError.getMsg(), "");
                    confirmDialog.setConfirmListener(Dialog::dismiss).show();
                    return;
                case 1200:
                default:
                    break;

            }
        }

        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void placeOrder(String uuid, Integer passengerId, BusTransportRouteBean entityBean) {

        mSubscriptions.add(busTransportRepository.payOrder(uuid, passengerId, entityBean)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPlaceOrderLoading)
                .doAfterTerminate(this::hidePlaceOrderLoading)
                .subscribe(this::onOrderPlaced, e -> {
                    onPlaceOrderError(uuid, e);
                }));
    }

    private void showPlaceOrderLoading() {
        view.showLoadingView(false);
    }

    private void hidePlaceOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderPlaced(BusTicketPayEntity orderResponse) {
        // Storing the new order id before notifying the view means any loadOrder triggered by
        // showOrderCreated already sees it.
        orderUuid = orderResponse.getOrderUuid();
        view.showOrderCreated();
    }

    private void onPlaceOrderError(String entityUuid, Throwable e) {
        onOrderFailed(entityUuid, e);
    }

    @Override
    public void payByAlipay(String uuid, Integer orderNo, BusTransportRouteBean entityBean) {

        // Alipay and WeChat payments follow the same shape. Each stores the returned order id on
        // success and routes a failure through onOrderFailed with the route uuid.
        mSubscriptions.add(busTransportRepository.prepayOrder(uuid, orderNo, entityBean)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(this::onAlipayPrepared, e -> {
                    onAlipayError(uuid, e);
                }));
    }

    private void showPayLoading() {
        view.showLoadingView(false);
    }

    private void hidePayLoading() {
        view.hideLoadingView();
    }

    private void onAlipayPrepared(BusTicketPayEntity orderResponse) {
        orderUuid = orderResponse.getOrderUuid();
        view.showAlipayPay(orderResponse.getUrl());
    }

    private void onAlipayError(String entityUuid, Throwable e) {
        onOrderFailed(entityUuid, e);
    }

    @Override
    public void payByWechat(String uuid, Integer orderNo, BusTransportRouteBean entityBean) {

        // The device IP address from NetworkUtils is sent with the request. It is read through the
        // view's Context, so the view must be a Fragment here too.
        mSubscriptions.add(busTransportRepository.payOrderWithIp(uuid, orderNo, NetworkUtils.getIpAddress(((Fragment) view).getContext()), entityBean)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showWechatLoading)
                .doAfterTerminate(this::hideWechatLoading)
                .subscribe(this::onWechatPrepared, e -> {
                    onWechatError(uuid, e);
                }));
    }

    private void showWechatLoading() {
        view.showLoadingView(false);
    }

    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    private void onWechatPrepared(BusTicketPayEntity orderResponse) {
        orderUuid = orderResponse.getOrderUuid();
        // Here the response's url field holds JSON, which fastjson parses into a WechatEntity
        // before the view gets it. The Alipay path, by contrast, passes url on as a plain string.
        view.showWechatPay(JSON.parseObject(orderResponse.getUrl(), WechatEntity.class));
    }

    private void onWechatError(String entityUuid, Throwable e) {
        onOrderFailed(entityUuid, e);
    }
}
