/*
 * Runs the detail screen of a special-car order. It loads the order, turns its main and sub status
 * into a screen state, a map mode and map overlays, and keeps the driver's car, fare and waiting
 * time current while the trip runs. init fetches the order and applyOrder dispatches on its
 * status. Socket and pay events arriving through EventBus write to the same fields that the map
 * updates and timers read: driverUuid, driverCar, fare, subStatus, waitTime. setOrderUuid and
 * setUserUuid must be called before subscribe. The other public methods each send one repository
 * request and hand its result to one view method.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.base.BaseEvent2;
import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.map.MapController;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.module.vo.WaitVO;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;
import anda.travel.utils.LogUtil;
import anda.travel.utils.NetworkUtils;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtil;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

/**
 * 专车订单详情 Presenter
 */
public class SpecialDetailPresenter extends BasePresenter implements SpecialDetailContract.Presenter {
    /**
     * Seconds between driver-location posts. onWaitTick also uses it as the number of one-second
     * ticks between wait-info fetches.
     */
    private static final long INTERVAL_TIME = 15;

    private SpecialDetailContract.View2 view;
    private MapController mapView;
    private OrderRepository orderRepository;
    private TagRepository tagRepository;
    private final LocationManager locationRepository;
    private final UserRepository paymentRepository;

    /**
     * True between subscribe and unSubscribe. Only the type-1000 payment branch of onSocketEvent
     * checks it, so payment results that arrive while the screen is unsubscribed are dropped.
     */
    private boolean subscribed;
    /**
     * Kept apart from mSubscriptions so that startLocationTimer can cancel the previous timer
     * before it starts a new one.
     */
    private Subscription locationTimer;
    private String orderUuid;
    private String userUuid;
    private OrderVO order;
    /**
     * Fare shown on the car bubble. applyOrder sets it to the order's total fare when
     * isDenominated is 2 and to -999 otherwise. Socket types 201 and 202 and applyWaitFare
     * overwrite it later.
     */
    private double fare = 0;
    /**
     * Last value passed to loadOrder, cancelOrder or applyCoupon. A type-2 PayEvent checks the pay
     * result for it and does nothing while it is null.
     */
    private String payUuid;
    /**
     * Uuid of the driver whose car is tracked. It is null when the order has no driver, and then
     * onLocationTick posts nothing.
     */
    private String driverUuid;
    /**
     * Both status fields start at 0, so the first applyOrder always sees a change and draws the
     * overlays.
     */
    private int subStatus;
    private int mainStatus;

    /**
     * startWaitTimer returns early while this is active, so repeated calls never stack timers.
     */
    private Subscription waitFareTimer;
    private double beyondWaitFare = 0;
    /**
     * Milliseconds waited at the origin. Each one-second tick adds 1000, and each wait-info
     * response replaces it with the server's value.
     */
    private int waitTime = 0;
    /**
     * Replaced only when both coordinates are non-zero, so a pushed (0,0) position keeps the
     * previous marker.
     */
    private CarVO driverCar;


    /**
     * paymentRepository is a UserRepository. It serves pay types, coupons, pay-result checks and
     * payOrder.
     */
    @Inject
    public SpecialDetailPresenter(SpecialDetailContract.View2 view, MapController mapView,
                                  OrderRepository orderRepository, TagRepository tagRepository,
                                  UserRepository paymentRepository, LocationManager locationRepository) {
        this.view = view;
        this.mapView = mapView;
        this.orderRepository = orderRepository;
        this.tagRepository = tagRepository;
        this.locationRepository = locationRepository;
        this.paymentRepository = paymentRepository;
    }

    /**
     * init and every request read this value, so it must be set before subscribe.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * Sets the flag before init, so a payment event that arrives during the first load is already
     * accepted.
     */
    @Override
    public void subscribe() {
        this.subscribed = true;
        this.init();
    }

    /**
     * After this, onSocketEvent ignores type-1000 payment results.
     */
    @Override
    public void unSubscribe() {
        super.unSubscribe();
        this.subscribed = false;
    }

    /**
     * Also called by socket type 102 and after a successful type-1000 payment, so each call
     * re-runs applyOrder with fresh data.
     */
    @Override
    public void init() {
        orderRepository.removeOrderLocally(orderUuid);

        // The fetched order is mapped to OrderVO and passed to applyOrder. A failure shows
        // current_order_not_found_error.
        this.mSubscriptions.add(orderRepository
                .getOrder(userUuid, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.applySchedulers()).subscribe(this::applyOrder, this::onCurrentOrderError));
    }

    private void onCurrentOrderError(Throwable e) {
        showNetworkError(e, R.string.current_order_not_found_error, view);
    }

    /**
     * Main status 20 dispatches on sub-status. 20100 only locates the user. 20200 and 20300 also
     * start the location timer, and 20300 starts the wait timer. 20400 and 20500 stop the wait
     * timer and do not locate. Main status 30, or 90 with pay status 200, means PAYING. 40 means
     * COMPLETED, and any other 90 means CANCELED. Each branch also posts a MapEvent carrying the
     * matching MapMode.
     */
    private void applyOrder(OrderVO orderVo) {
        this.order = orderVo;
        // Example: isDenominated 2 with a total fare of 35.5 gives fare 35.5. Any other value
        // gives -999, and the map calls then pass -999 in place of a fare.
        if (order.getIsDenominated() == 2) {
            this.fare = orderVo.getTotalFare();
        } else {
            this.fare = -999;

        }
        // A sub-status outside the listed cases hits default and changes no screen state. The
        // driver and overlay steps below still run.
        if (orderVo.getMainStatus() == 20) {
            int subStatus = orderVo.getSubStatus();
            switch (subStatus) {
                case 20100:
                    EventBus.getDefault().post(new MapEvent(666, MapMode.REPLIED));
                    view.showDetail(OrderStatus.ON_GOING);
                    mapView.setStatus(OrderStatus.ON_GOING);
                    requestLocation(true);
                    break;
                case 20200:
                    EventBus.getDefault().post(new MapEvent(666, MapMode.COME_OVER));
                    startLocationTimer();
                    view.showDetail(OrderStatus.ON_GOING);
                    mapView.setStatus(OrderStatus.ON_GOING);
                    requestLocation(true);

                    break;
                case 20300:
                    EventBus.getDefault().post(new MapEvent(666, MapMode.ARRIVED_ORIGIN));
                    startLocationTimer();
                    startWaitTimer();
                    view.showDetail(OrderStatus.ON_GOING);
                    mapView.setStatus(OrderStatus.ON_GOING);
                    requestLocation(true);

                    break;
                case 20400:
                case 20500:
                    EventBus.getDefault().post(new MapEvent(666, MapMode.ONGOING));
                    startLocationTimer();
                    stopWaitTimer();
                    view.showDetail(OrderStatus.ON_GOING);
                    mapView.setStatus(OrderStatus.ON_GOING);
                    requestLocation(false);
                    break;
                default:
                    break;
            }
        } else if (orderVo.getMainStatus() == 30 || (orderVo.getMainStatus() == 90 && orderVo.getPayStatus() == 200)) {
            stopLocationTimer();
            stopWaitTimer();
            view.showDetail(OrderStatus.PAYING);
            EventBus.getDefault().post(new MapEvent(666, MapMode.PAYING));
            mapView.setStatus(OrderStatus.PAYING);
            mapView.removeCarAndBubble();
            requestLocation(false);
            // driverUuid still holds the value from the previous applyOrder here, because the
            // driver block below updates it only afterwards.
            mapView.showMessage(driverUuid);
        } else if (orderVo.getMainStatus() == 40) {
            // This branch leaves the wait timer running. onWaitTick stops it at its next 15-tick
            // check, once subStatus is no longer 20300.
            stopLocationTimer();
            view.showDetail(OrderStatus.COMPLETED);
            EventBus.getDefault().post(new MapEvent(666, MapMode.COMPLETED));
            mapView.setStatus(OrderStatus.COMPLETED);
            mapView.removeCarAndBubble();
            requestLocation(false);
            mapView.showMessage(driverUuid);
        } else if (orderVo.getMainStatus() == 90) {
            stopLocationTimer();
            stopWaitTimer();
            view.showDetail(OrderStatus.CANCELED);
            EventBus.getDefault().post(new MapEvent(666, MapMode.CANCELED));
            mapView.setStatus(OrderStatus.CANCELED);
            mapView.removeCarAndBubble();
            requestLocation(false);
            mapView.showMessage(driverUuid);
        }

        /**
         Refresh the map overlays only when a new driver uuid comes.
         根据司机uuid是否是新推送过来的,来决定刷新地图覆盖物,避免不必要的刷新
         */

        if (order.getDriver() != null && order.getDriver().getUuid() != null) {
            // The previous driver's bubble is cleared with the old uuid before the new uuid is
            // taken, and overlays are redrawn at once. Example: driverUuid "A" and order driver
            // "B" give showMessage("A"), then driverUuid "B", then updateMapOverlays. On the first
            // load driverUuid is null, so this is skipped and the status check below draws the
            // overlays.
            if (driverUuid != null && !driverUuid.equals(order.getDriver().getUuid())) {
                mapView.showMessage(driverUuid);// 擦除bubble & 取消追踪driver uuid
                this.driverUuid = order.getDriver().getUuid();
                if (order.getDriver().getLatLng().latitude != 0 && order.getDriver().getLatLng().longitude != 0) {
                    driverCar = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
                }
                updateMapOverlays(order);
            }
            // Covers the first load and an unchanged driver, where the block above did not run.
            this.driverUuid = order.getDriver().getUuid();
            if (order.getDriver().getLatLng().latitude != 0 && order.getDriver().getLatLng().longitude != 0) {
                driverCar = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
            }
        } else {
            // With no driver, onLocationTick stops posting position requests.
            driverUuid = null;
        }

        // Compares against the values from the previous call, before they are overwritten below.
        // When both the driver and the status change, the overlays are drawn twice.
        if (subStatus != orderVo.getSubStatus() || mainStatus != orderVo.getMainStatus()) {
            updateMapOverlays(orderVo);
        }

        subStatus = orderVo.getSubStatus();
        mainStatus = orderVo.getMainStatus();

        // Runs last, so the view sees the order after every field above is updated.
        view.showDriver(order.getDriver());
        view.showOrder(orderVo);
    }

    /**
     * 更新地图覆盖物
     */
    private void updateMapOverlays(OrderVO orderVo) {
        // Both markers are built up front because the finished-state branch passes them to
        // showRealPoints or planRoute.
        LocationVO originLocationVo = new LocationVO(orderVo.getOrigin(),
                orderVo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO destLocationVo = new LocationVO(orderVo.getDest(),
                orderVo.getDestAddress(), LocationVO.LocationVOType.DEST);

        int mainStatus = orderVo.getMainStatus();
        // For finished states (30, 40, 90), driven points stored in LitePal for this order are
        // drawn. If none are stored, planRoute fetches and saves them, so later redraws read them
        // locally.
        if (mainStatus == 40 || mainStatus == 30 || mainStatus == 90) {
            List<RealPointLibEntity> realPoints = DataSupport.where("orderUuid=?", orderVo.getUuid()).find(RealPointLibEntity.class);

            if (realPoints != null && realPoints.size() > 0) {
                mapView.showRealPoints(realPoints, originLocationVo, destLocationVo);
            } else {
                planRoute(orderVo.getUuid(), originLocationVo, destLocationVo);
            }

        } else if (orderVo.getSubStatus() == 20200) {
            //start tracking new car
            mapView.showLocation(new LocationVO(orderVo.getOrigin(), orderVo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN));
            mapView.showCarRoute(driverCar, orderVo.getOrigin());
        } else if (orderVo.getSubStatus() == 20300) {
            mapView.showLocation(new LocationVO(orderVo.getOrigin(), orderVo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN));
            mapView.showLocation(new LocationVO(orderVo.getDest(), orderVo.getDestAddress(), LocationVO.LocationVOType.DEST));
            // Calling this in addition to applyOrder's 20300 branch is harmless, because
            // startWaitTimer keeps a running timer.
            startWaitTimer();
            mapView.showWaitingTime(driverCar, waitTime, beyondWaitFare);

        } else if (orderVo.getSubStatus() == 20400 || orderVo.getSubStatus() == 20500) {
            mapView.showLocation(new LocationVO(orderVo.getDest(), orderVo.getDestAddress(), LocationVO.LocationVOType.DEST));//显示目的地图标
            // The origin and my-location markers are hidden by type while the trip heads to the
            // destination.
            mapView.showLocationType(LocationVO.LocationVOType.ORIGIN);
            mapView.showLocationType(LocationVO.LocationVOType.MY_LOCATION);
            // With isDenominated 2 the stored fare is shown. Otherwise -999 goes in its place, as
            // in the socket handler.
            if (order.getIsDenominated() == 2) {
                mapView.showSpecialRoute(driverCar, fare, orderVo.getDest());
            } else {
                mapView.showSpecialRoute(driverCar, -999, order.getDest());
            }

        } else if (orderVo.getSubStatus() == 20100) {
            mapView.showRoute(originLocationVo, destLocationVo);
        }
    }

    /**
     * true asks LocationManager for one fix and shows it as the MY_LOCATION marker, and errors are
     * only printed. false takes no fix and only calls showLocationType for MY_LOCATION.
     */
    private void requestLocation(boolean showPreviousLocation) {
        if(showPreviousLocation){
            mSubscriptions.add(locationRepository.locate()
                    .compose(RxSchedulers.applySchedulers()).subscribe(this::onLocationReceived, Throwable::printStackTrace));
        }else {
            mapView.showLocationType(LocationVO.LocationVOType.MY_LOCATION);
        }

    }
    private void onLocationReceived(AMapLocation myAmapLocation) {
        // The address is empty because only the position is shown.
        mapView.showLocation(new LocationVO(new LatLng(myAmapLocation.getLatitude(), myAmapLocation.getLongitude()), "", LocationVO.LocationVOType.MY_LOCATION));
    }
    private void loadWaitFare() {
        this.mSubscriptions.add(orderRepository
                .fetchWaitStatus(orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxSchedulers.applySchedulers()).subscribe(this::applyWaitFare, this::showWaitFareError));
    }

    private void applyWaitFare(WaitVO waitVO) {
        this.fare = waitVO.getBeyondWaitFare();
    }

    private void showWaitFareError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Runs on the main thread. Type 102 reloads the order, 201 moves the driver's car, 1000
     * reports a bank-card payment and 202 updates the fare. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        switch (socketEvent.type) {
            case 102:
                // Only a true flag notifies the view that the order changed. The reload runs
                // either way.
                if (socketEvent.obj1 != null && (boolean) socketEvent.obj1) {
                    view.notifyOrderChanged();
                }
                init();
                break;
            case 201:

                // A type-201 event carries PushDriverPositionBean in obj1. A null bean ends
                // handling before any field changes.
                PushDriverPositionBean driverPositionBean = (PushDriverPositionBean) socketEvent.obj1;
                if (driverPositionBean == null) {
                    return;
                }

                LatLng latLng = new LatLng(driverPositionBean.getDriverPositionBean().getLat(),
                        driverPositionBean.getDriverPositionBean().getLng());

                // Same switch rule as applyOrder: the old driver's bubble is cleared with the old
                // uuid before the pushed uuid is taken.
                if (driverUuid != null && !driverUuid.equals(driverPositionBean.getDriverPositionBean().getDriverUuid())) {
                    mapView.showMessage(driverUuid);
                    this.driverUuid = driverPositionBean.getDriverPositionBean().getDriverUuid();
                }
                if (latLng.longitude != 0 && latLng.latitude != 0) {
                    driverCar = new CarVO(latLng, CarType.SPECIAL, driverUuid);
                }
                // Taken from every push whatever isDenominated is. The redraw below shows it only
                // when isDenominated is 2.
                fare = driverPositionBean.getDriverPositionBean().getFare();
                // Redraws through the same sub-status branches as updateMapOverlays, using the
                // last applied subStatus. Other statuses only update the fields.
                if (subStatus == 20200) {
                    mapView.showCarRoute(driverCar, order.getOrigin());
                } else if (subStatus == 20300) {
                    mapView.showWaitingTime(driverCar, waitTime, beyondWaitFare);
                } else if (subStatus == 20400 || subStatus == 20500) {
                    if (order.getIsDenominated() == 2) {
                        mapView.showSpecialRoute(driverCar, fare, order.getDest());
                    } else {
                        mapView.showSpecialRoute(driverCar, -999, order.getDest());
                    }


                }

                break;
            case 1000:
                if (!subscribed) {
                    return;
                }
                // obj1 is the order uuid and obj2 the success flag. Results for other orders are
                // ignored. Success reloads the order so the screen moves to its next status, and
                // failure only toasts.
                if (socketEvent.obj1 != null && socketEvent.obj2 != null) {
                    String orderUuid = (String) socketEvent.obj1;
                    if (orderUuid.equals(this.orderUuid)) {
                        if ((boolean) socketEvent.obj2) {
                            view.toast(R.string.pay_bankcard_success);
                            this.init();
                        } else {
                            view.toast(R.string.pay_bankcard_fail);
                        }
                    }
                }

                break;
            case 202:
                // obj1 is unboxed from a Double. Only the car bubble's fare is refreshed, and the
                // route is not redrawn.
                fare = (double) socketEvent.obj1;
                mapView.updateCarFare(driverCar, fare);
                break;


        }
    }

    /**
     * Stopping first keeps one timer alive when repeated status updates re-enter 20200 to 20500.
     * interval(0, 15 s) fires at 0 s, 15 s, 30 s and so on.
     */
    private void startLocationTimer() {
        stopLocationTimer();
        this.locationTimer = Observable.interval(0, INTERVAL_TIME,
                TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers()).subscribe(this::onLocationTick, KLog::e);
        mSubscriptions.add(locationTimer);
    }

    /**
     * Each tick posts SocketEvent type 301 carrying the driver uuid. Ticks while driverUuid is
     * null post nothing.
     */
    private void onLocationTick(Long tick) {
        if (driverUuid != null) {
            KLog.e("getLocation");
            EventBus.getDefault().post(new SocketEvent(301, driverUuid));
        }
    }

    /**
     * Does nothing when no timer was started or it is already unsubscribed.
     */
    private void stopLocationTimer() {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            locationTimer.unsubscribe();
        }
    }

    /**
     * Unlike startLocationTimer, this keeps a running timer instead of restarting it, so waitTime
     * keeps counting across repeated applyOrder calls.
     */
    private void startWaitTimer() {
        if (waitFareTimer != null && !waitFareTimer.isUnsubscribed()) {
            return;
        }
        this.waitFareTimer = Observable.interval(0, 1,
                TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers()).subscribe(this::onWaitTick, KLog::e);
        mSubscriptions.add(waitFareTimer);
    }

    /**
     * The server is fetched at ticks 0, 15, 30 and so on. If subStatus has left 20300 the timer
     * stops, but this last fetch still goes out. Between fetches the count runs locally: after a
     * response of 60000, the next ticks show 61000, 62000 and so on until the next fetch replaces
     * it.
     */
    private void onWaitTick(Long tick) {
        if (tick == 0 || tick % INTERVAL_TIME == 0) {
            if (subStatus != 20300) {
                stopWaitTimer();
            }
            orderRepository.fetchWaitInfo(orderUuid).compose(RxSchedulers.applySchedulers()).subscribe(this::applyWaitEntity, this::onOrderError);
        }
        waitTime = waitTime + 1000;
        mapView.showWaitingTime(driverCar, waitTime, beyondWaitFare);
    }

    /**
     * Both values come from the same response, so the local count restarts from the server's wait
     * time.
     */
    private void applyWaitEntity(WaitEntity we) {
        beyondWaitFare = WaitVO.createFrom(we).getBeyondWaitFare();
        waitTime = WaitVO.createFrom(we).getWaitTime();

    }

    /**
     * A RequestError whose message equals this exact server text is only printed. Any other error
     * shows network_error to the user.
     */
    private void onOrderError(Throwable e) {
        if (e instanceof RequestError && "订单状态异常".equals(((RequestError) e).getMsg())) {
            e.printStackTrace();
        } else {
            showNetworkError(e, R.string.network_error, view);
        }
    }

    private void stopWaitTimer() {
        if (waitFareTimer != null && !waitFareTimer.isUnsubscribed()) {
            waitFareTimer.unsubscribe();
        }
    }

    /**
     * Only type 2 acts, and only when a payment was started through payUuid. The server's message
     * for that check is then toasted. Errors are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(final PayEvent event) {
        switch (event.type) {
            case 2:
                if (payUuid != null) {
                    mSubscriptions.add(paymentRepository
                            .checkPayResult(payUuid)
                            .compose(RxSchedulers.applySchedulers()).subscribe(SpecialDetailPresenter::showMessage, Throwable::printStackTrace));
                    break;
                }

        }

    }

    /**
     * show message according requestBean
     */
    private static void showMessage(RequestBean bean) {
        // Static and without a view: the message is shown through the ToastUtil singleton.
        ToastUtil.getInstance().toast(bean.getMsg());
    }


    @Override
    public void loadCost(String driverUuid) {

    }

    /**
     * Only tells the map to update its status. The order is not reloaded.
     */
    @Override
    public void refresh() {
        mapView.updateStatus(true);
    }

    /**
     * Passes the order uuid, not a driver uuid, to the view.
     */
    @Override
    public void callDriver() {
        view.showMessage(orderUuid);
    }

    /**
     * Sends fetchDriverLocation for this order with a loading view shown around it. Success
     * ignores the returned string and toasts call_police_success.
     */
    @Override
    public void startTrip() {
        this.mSubscriptions.add(orderRepository
                .fetchDriverLocation(orderUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCallPoliceLoading)
                .doAfterTerminate(this::hideCallPoliceLoading)
                .subscribe(this::onCallPoliceSuccess, this::onCallPoliceError));
    }

    private void showCallPoliceLoading() {
        view.showLoadingView(false);
    }

    private void hideCallPoliceLoading() {
        view.hideLoadingView();
    }

    private void onCallPoliceSuccess(String result) {
        view.toast(R.string.call_police_success);
    }

    private void onCallPoliceError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * payType is stored as payUuid first, so a later type-2 PayEvent checks this payment.
     * submitComment is then sent, and success shows the view's progress.
     */
    @Override
    public void loadOrder(String payType) {
        this.payUuid = payType;

        this.mSubscriptions.add(orderRepository
                .submitComment(orderUuid, payType)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCancelLoading)
                .doAfterTerminate(this::hideCancelLoading)
                .subscribe(this::onCancelSuccess, this::onCancelError));
    }

    private void showCancelLoading() {
        view.showLoadingView(false);
    }

    private void hideCancelLoading() {
        view.hideLoadingView();
    }

    private void onCancelSuccess(String result) {
        view.showProgress();

    }





    private void onCancelError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }


    /**
     * Requests fetchCashPay for this order and gives the CashPayEntity to showCashPay.
     */
    @Override
    public void toggleFavorite() {
        this.mSubscriptions.add(orderRepository
                .fetchCashPay(orderUuid).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCashPayLoading)
                .doAfterTerminate(this::hideCashPayLoading)
                .subscribe(this::applyCashPay, this::onCashPayError));
    }

    private void showCashPayLoading() {
        view.showLoadingView(false);
    }

    private void hideCashPayLoading() {
        view.hideLoadingView();
    }

    private void applyCashPay(CashPayEntity cashPayEntity) {
        view.showCashPay(cashPayEntity);
    }

    private void onCashPayError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Loads pay types with argument 1 and shows them with flag true. completeTrip makes the same
     * request with flag false.
     */
    @Override
    public void resetState() {
        this.mSubscriptions.add(paymentRepository
                .getPayTypes(1).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showTagLoading)
                .doAfterTerminate(this::hideTagLoading)
                .subscribe(this::applyTags, this::onTagError));
    }

    private void showTagLoading() {
        view.showLoadingView(false);
    }

    private void hideTagLoading() {
        view.hideLoadingView();
    }

    private void applyTags(List tagEntities) {

        view.showPayTypes(tagEntities, true);
    }

    /**
     * The view receives showPayTypes even on failure, with a null list.
     */
    private void onTagError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
        view.showPayTypes(null, true);
    }

    /**
     * Stores payType as payUuid, then sends sendReceipt. The returned string is shown through
     * view.showError.
     */
    @Override
    public void cancelOrder(String payType) {
        this.payUuid = payType;

        this.mSubscriptions.add(orderRepository
                .sendReceipt(orderUuid, payType)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCostLoading)
                .doAfterTerminate(this::hideCostLoading)
                .subscribe(this::applyCost, this::onCostError));
    }

    private void showCostLoading() {
        view.showLoadingView(false);
    }

    private void hideCostLoading() {
        view.hideLoadingView();
    }

    private void applyCost(String costEntity) {
        view.showError(costEntity);
    }

    private void onCostError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * The pay-type dialog's choices, each sent by the request that pays that way.
     */
    public void payByBalance(String couponUuid) {
        // loadOrder, cancelOrder and applyCoupon each store couponUuid as payUuid. confirmPayment,
        // used by payByKinship, does not, so a later type-2 PayEvent checks nothing for that
        // route.
        loadOrder(couponUuid);
    }

    public void payByAli(String couponUuid) {
        cancelOrder(couponUuid);
    }

    public void payByWechat(String couponUuid) {
        applyCoupon(couponUuid);
    }

    public void payByKinship(String couponUuid, String familyAccountUuid) {
        confirmPayment(couponUuid, familyAccountUuid);
    }

    /**
     * Sends the device IP address, read through the view's context, with the order and coupon
     * uuid. The returned WechatEntity goes to showWechatPay.
     */
    @Override
    public void applyCoupon(final String couponUuid) {
        this.payUuid = couponUuid;

        this.mSubscriptions.add(orderRepository
                .fetchWechatPayInfo(orderUuid, couponUuid,
                        NetworkUtils.getIpAddress(view.getContext()))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showWechatLoading)
                .doAfterTerminate(this::hideWechatLoading)
                .subscribe(this::applyWechat, this::onWechatError));
    }

    private void showWechatLoading() {
        view.showLoadingView(false);
    }

    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    private void applyWechat(WechatEntity wechatEntity) {
        view.showWechatPay(wechatEntity);
    }

    private void onWechatError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
    /**
     * Each rate TagEntity is flattened and mapped to TagVO, and toList collects them. The view
     * receives one list after every tag is mapped, or an error message.
     */
    @Override
    public void cancelTrip() {
        this.mSubscriptions.add(tagRepository
                .getRateTags()
                .flatMapIterable(SpecialDetailPresenter::toIterableTags)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCarListLoading)
                .doAfterTerminate(this::hideCarListLoading)
                .subscribe(this::applyCarList, this::onCarListError));
    }

    private void showCarListLoading() {
        view.showLoadingView(false);
    }

    private void hideCarListLoading() {
        view.hideLoadingView();
    }

    private void applyCarList(List<TagVO> tagVOs) {

        view.showTags(tagVOs);

    }

    private void onCarListError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void selectPayType(int payType, String couponUuid, String familyAccountUuid) {
        // Example: payType 0 is sent as 1, and any other value is sent as given.
        if (payType == 0) {
            payType = 1;
        }
        // The lambda below needs an effectively final copy, because payType was reassigned above.
        final int finalPayType = payType;
        // Errors are only logged and the view gets no feedback. On success the returned string is
        // ignored and the view gets the pay type and uuids.
        this.mSubscriptions.add(orderRepository
                .submitRating(orderUuid, payType, familyAccountUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> applyPaymentResult(finalPayType, couponUuid, familyAccountUuid, result),
                        SpecialDetailPresenter::logCommentError));

    }

    private void applyPaymentResult(int payType, String couponUuid, String familyAccountUuid, String result) {
        view.showPaymentResult(payType, couponUuid, familyAccountUuid);
    }

    private static void logCommentError(Throwable e) {
        LogUtil.e("bin-->", "SpecialDetailPresenter#onComment(): " + e);
    }

    /**
     * Sends fetchFare with the three arguments. The response goes to the view as a CostVO,
     * together with cost.
     */
    @Override
    public void pay(String majorCategory, String categoryCode, String cost) {
        this.mSubscriptions.add(orderRepository
                .fetchFare(majorCategory, categoryCode, cost)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCommentLoading)
                .doAfterTerminate(this::hideCommentLoading)
                .subscribe(rsp -> applyCommentCost(cost, rsp), this::onCommentError));
    }

    private void showCommentLoading() {
        view.showLoadingView(false);
    }

    private void hideCommentLoading() {
        view.hideLoadingView();
    }

    private void applyCommentCost(String cost, FareEntity rsp) {
        // An empty or null cost is passed to the view as null.
        view.showCost(CostVO.createFrom(rsp), TextUtils.isEmpty(cost) ? null : cost);
    }

    private void onCommentError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Each fetched point is tagged with the order uuid and saved to LitePal before drawing, so
     * later updateMapOverlays calls for finished orders find it locally.
     */
    @Override
    public void planRoute(String orderUuid, LocationVO originLocationVo, LocationVO destLocationVo) {

        this.mSubscriptions.add(orderRepository
                .fetchRealPoints(orderUuid)
                .flatMapIterable(SpecialDetailPresenter::toIterable)
                .map(ep -> toLibEntity(orderUuid, ep))
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(realPointLibs -> saveAndShowRealPoints(originLocationVo, destLocationVo, realPointLibs),
                        e -> onRealPointsError(originLocationVo, destLocationVo, e)));

    }

    /**
     * Identity conversion that lets flatMapIterable emit the list's points one by one.
     */
    private static Iterable<RealPointEntity> toIterable(List<RealPointEntity> rs) {
        return rs;
    }

    private static RealPointLibEntity toLibEntity(String olderUuid, RealPointEntity ep) {
        return RealPointLibEntity.createForm(ep, olderUuid);
    }

    private void saveAndShowRealPoints(LocationVO originLocationVo, LocationVO destLocationVo, List<RealPointLibEntity> realPointLibs) {
        DataSupport.saveAll(realPointLibs);
        mapView.showRealPoints(realPointLibs, originLocationVo, destLocationVo);
    }

    private void onRealPointsError(LocationVO originLocationVo, LocationVO destLocationVo, Throwable e) {
        e.printStackTrace();
        // On failure the map still gets both markers, with null in place of the points.
        mapView.showRealPoints(null, originLocationVo, destLocationVo);
    }


    /**
     * Fetches coupons and reports through the callback: code 1 with the list, or code 0 with null
     * on failure. A null baseEvent is ignored.
     */
    @Override
    public void handleEvent(final BaseEvent2 baseEvent) {
        this.mSubscriptions.add(this.paymentRepository.getCoupons()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(couponEntities -> notifyEvent(baseEvent, couponEntities),
                        e -> notifyEventError(baseEvent, e)));
    }

    private static void notifyEvent(BaseEvent2 baseEvent, List couponEntities) {
        if (baseEvent != null) {
            baseEvent.onResult(1, couponEntities);
        }
    }

    private static void notifyEventError(BaseEvent2 baseEvent, Throwable e) {
        if (baseEvent != null) {
            baseEvent.onResult(0, null);
        }
    }

    @Override
    public void confirmPayment(final String couponUuid, String familyAccountUuid) {
        // The three uuids are sent as named request parameters. payUuid is not updated here.
        RequestParams params = new RequestParams.Builder()
                .putParam("orderUuid", orderUuid)
                .putParam("couponUuid", couponUuid)
                .putParam("familyAccountUuid", familyAccountUuid)
                .build();

        this.mSubscriptions.add(paymentRepository
                .payOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onPaymentConfirmed, this::onConfirmPaymentError));
    }

    /**
     * The returned string is ignored, and success only hides the progress.
     */
    private void onPaymentConfirmed(String couponName) {
        view.hideProgress();
    }

    private void onConfirmPaymentError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Same request as resetState, but the view is told false instead of true in both the success
     * and error paths.
     */
    @Override
    public void completeTrip() {
        this.mSubscriptions.add(paymentRepository.getPayTypes(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(this::applyPayList, this::onPayListError));
    }

    private void showPayLoading() {
        view.showLoadingView(false);
    }

    private void hidePayLoading() {
        view.hideLoadingView();
    }

    private void applyPayList(List tagEntities) {
        view.showPayTypes(tagEntities, false);
    }

    private void onPayListError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
        view.showPayTypes(null, false);
    }
    /**
     * Unchecked view of a raw List as TagEntity elements, which flatMapIterable needs.
     */
    private static Iterable<TagEntity> toIterableTags(List ts) {
        return ts;
    }


    /**
     * onSocketEvent and onPayEvent receive events only between this call and unregisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
