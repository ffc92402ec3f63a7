/*
 * Drives the taxi home screen through its HOME, CONFIRM and WAITING pages, whose current value and
 * booking choices live in the shared HomeUIManager rather than in this presenter. subscribe
 * rebuilds the page from that state and starts what each page needs: address lookup and map
 * centring on HOME, passenger and remark on CONFIRM, and a five-minute wait timer plus an order
 * status check on WAITING. User actions come in through the TaxiPresenterApi methods and write
 * back into the shared state. Map, socket and UI events arrive by EventBus between subscribe and
 * unSubscribe. Most Rx chains are collected in mSubscriptions from BasePresenter.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.StatusUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class TaxiHomePresenter extends BasePresenter implements TaxiContract.TaxiPresenterApi {

    private final TaxiContract.TaxiViewApi view;
    private final LocationManager geoRepo;
    private final AddressRepository addressRepo;
    private final UserRepository passengerRepo;
    private final OrderRepository orderRepo;
    private final TagRepository sessionRepo;
    /**
     * Shared page state: the page, booking flag, slot time, passenger, remark, order id and wait
     * start time are read from and written to it, not kept in fields here.
     */
    private final HomeUIManager homeState;

    /**
     * Current wait timer, kept in its own field so startCountdown and onCancelled can stop just
     * this one without touching the other chains.
     */
    private Subscription countdownSubscription;
    /**
     * Nearby-car poll; while it is live, onLocationChanged starts no second poll.
     */
    private Subscription carPollSubscription;

    /**
     * Cities where service is open, loaded from the cached "openList" JSON only when subscribe
     * runs on HOME; while it is empty, findCityOpen finds no match.
     */
    private List<OpenListEntity> openCityList = new ArrayList<>();

    /**
     * Field-injected by TaxiHomePresenter_MembersInjector after the constructor returns, so it is
     * null inside the constructor and first usable in subscribe.
     */
    @Inject
    SpHelper cacheUtil;

    @Inject
    public TaxiHomePresenter(TaxiContract.TaxiViewApi view,
                             LocationManager geoRepo,
                             AddressRepository addressRepo,
                             UserRepository passengerRepo,
                             OrderRepository orderRepo,
                             TagRepository sessionRepo,
                             HomeUIManager homeState) {
        this.view = view;
        this.geoRepo = geoRepo;
        this.addressRepo = addressRepo;
        this.passengerRepo = passengerRepo;
        this.orderRepo = orderRepo;
        this.sessionRepo = sessionRepo;
        this.homeState = homeState;
    }

    @Override
    public void subscribe() {
        // The page and booking panel are restored from the shared state before any async result
        // arrives; the price is shown only in booking mode.
        view.showPage(homeState.getState());
        view.setPanelVisible(homeState.isExpanded());

        if (homeState.isExpanded()) {
            view.showPrice(homeState.getNextSlotTime());
        }

        // Set before any lookup below; the same literal is passed to getOrder and getNearbyCars.
        homeState.setPassengerUuid("ENTBUSINESS100000000000000000001");

        // refreshMapState gets true only on the HOME page.
        homeState.refreshMapState(homeState.getState() == HomeState.HOME);

        if (homeState.getState() == HomeState.HOME) {

            // A missing cache entry leaves openCityList as it was.
            String openjson = cacheUtil.getString("openList");
            if (openjson != null) {
                openCityList = JSON.parseArray(openjson, OpenListEntity.class);
            }

            // concat subscribes to the device locate only after the company address source
            // completes, and takeFirst stops at the first non-null AddressVO. A stored company
            // address therefore wins, and the device fix is used, and saved through saveLocation,
            // only when that source gives none. If neither gives a value, the chain completes
            // without calling applyLocation.
            mSubscriptions.add(
                    Observable.concat(addressRepo.getCompanyAddress().
                            map(AddressVO::createFrom),geoRepo.locate().
                            map(AddressVO::createFrom).doOnNext(addressVO -> saveLocation(addressVO)))
                            .takeFirst(TaxiHomePresenter::isVoNotNull)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::applyLocation,
                                    this::showLocateError));
            //更新当前位置信息的地址
            mSubscriptions.add(
                    addressRepo.getCompanyAddress().
                            map(AddressVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::applyCurrentLocation,
                                    this::showCurrentLocateError)
            );
            //更新底部卡片的地址
            mSubscriptions.add(
                    addressRepo.getCurrentAddress().
                            map(AddressVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::saveSelectedAddress,
                                    this::showLocateErrorFallback)
            );

        } else if (homeState.getState() == HomeState.WAITING) {
            // startCountdown returns at once when no wait start time is recorded, and drops any
            // earlier timer before making a new one.
            startCountdown();
        }

        // CONFIRM fills the passenger and remark fields from their repositories.
        if (homeState.getState() == HomeState.CONFIRM) {
            mSubscriptions.add(
                    passengerRepo.getPassenger()
                            .map(PassengerVO::createFrom)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showPassenger)
            );
            mSubscriptions.add(
                    sessionRepo.getRemark()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showText)
            );
        }

        if (homeState.getState() == HomeState.WAITING) {
            startCountdown();

            // The local copy of the order is removed before the server copy is fetched.
            // handleOrderStatus then leaves the wait page through cancelOrder when the sub-status
            // no longer counts as waiting.
            orderRepo.removeOrderLocally(homeState.getOrderId());

            mSubscriptions.add(
                    orderRepo.getOrder("ENTBUSINESS100000000000000000001", homeState.getOrderId())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::handleOrderStatus, TaxiHomePresenter::logWaitingError)
            );
        }

        // Registered last. greenrobot EventBus throws if the same object is registered twice, so
        // each subscribe needs a matching unSubscribe before the next one.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs only on the device-location path of the concat in subscribe: the fix is stored as the
     * home address and posted as a MY_LOCATION marker in MapEvent 103.
     */
    private void saveLocation(AddressVO vo) {
        addressRepo.setHomeAddress(vo.toEntity());
        LocationVO location = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        EventBus.getDefault().post(new MapEvent(103, location, false));
    }
    private static Boolean isVoNotNull(AddressVO vo) {
        return vo != null;
    }
    private void applyLocation(AddressVO vo) {
        view.showAddress(vo);
        homeState.moveMapTo(vo.getLatlng(), true);
    }
    /**
     * This and the other locate error handlers show the locate error text through
     * showNetworkError.
     */
    private void  showLocateError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }

    /**
     * Company address used as origin: it is shown, stored as the origin address and centred on the
     * map; a null value changes nothing.
     */
    private void applyCurrentLocation(AddressVO vo) {
        if (vo != null) {
            view.showAddress(vo);
            homeState.setOriginAddress(vo);
            homeState.moveMapTo(vo.getLatlng(), true);
        }
    }
    private void showCurrentLocateError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }

    /**
     * A non-null current address becomes the destination and moves the shared state into CONFIRM.
     */
    private void saveSelectedAddress(AddressVO o) {
        if (o != null) {
            homeState.setDestAddress(o);
            homeState.enterConfirm();
        }
    }
    private void showLocateErrorFallback(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }
    private void showPassenger(PassengerVO passengerVO) {
        view.showPassenger(passengerVO);
    }

    private void showText(String s) {
        view.showRemark(s);
    }

    /**
     * Any sub-status that StatusUtils does not treat as waiting cancels the order in the shared
     * state.
     */
    private void handleOrderStatus(OrderEntity order) {
        if (!StatusUtils.isWaiting(order.getSubStatus())) {
            homeState.cancelOrder();
        }
    }
    /**
     * Errors from the order check are only logged, and the page stays on WAITING.
     */
    private static void logWaitingError(Throwable e) {
        Logger.e("bin-->", "HomeUIManager#intoWaitingView(): " + e);
    }

    /**
     * Counts seconds already waited from the stored start time and carries on from there up to 300
     * seconds (five minutes).
     */
    private void startCountdown() {
        if (homeState.getWaitStartTime() == 0L) {
            return;
        }

        int used = (int) ((System.currentTimeMillis() - homeState.getWaitStartTime()) / 1000L);

        // Ten seconds of slack: with 290 or more seconds used, the no-driver dialog is shown at
        // once and no timer starts. Example: a start 100 s ago gives used = 100, and 110 < 300, so
        // the timer emits 0 to 199 and the view shows 100 to 299.
        if (used + 10 >= 5 * 60) {
            view.showNoDriverDialog();
        } else {
            // 避免重复计时
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            // interval fires its first tick at once. take(300 - used) ends the stream on the
            // five-minute mark, and that completion opens the no-driver dialog through
            // onCountdownFinished.
            countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(5 * 60 - used)
                    .subscribe(second -> updateCountdown((int) used, second),
                            this::showCountdownError,
                            this::onCountdownFinished);

            mSubscriptions.add(countdownSubscription);
        }
    }
    /**
     * Seconds shown = seconds used before this timer started plus ticks since it started.
     */
    private void updateCountdown(int used, Long second) {
        view.showWaitingTime(((used + second.intValue())));
    }
    private void showCountdownError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
    private void onCountdownFinished() {
        view.showNoDriverDialog();
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
        // Pairs with the register at the end of subscribe.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void callTaxi() {
        // Takes a fresh device fix on each call; unlike the fix in subscribe, it is not saved as
        // the home address.
        mSubscriptions.add(
                geoRepo.locate()
                        .compose(RxSchedulers.applySchedulers())
                        .map(AddressVO::createFrom)
                        .subscribe(this::showMyLocation, this::showLocateErrorOnStart));
    }
    private void showMyLocation(AddressVO vo) {
        LocationVO location = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        // The MY_LOCATION marker and the camera are set by two separate calls on the shared state.
        homeState.moveMapToLocation(location, false);
        homeState.moveMapTo(vo.getLatlng(), true);
    }
    private void showLocateErrorOnStart(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }

    @Override
    public void relocate() {
        // Posts MapEvent 102 with a pair of integers chosen by page: WAITING uses 85 and 50, while
        // CONFIRM and every other page use 48 and 218.
        if (homeState.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new MapEvent(102, 48, 218));
        } else if (homeState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new MapEvent(102, 85, 50));
        } else {
            EventBus.getDefault().post(new MapEvent(102, 48, 218));
        }

    }

    @Override
    public void chooseNow() {
        // The expanded flag marks booking mode; buildSaveOrderParam sends the slot time only while
        // it is true.
        homeState.setExpanded(false);
        view.setPanelVisible(false);
    }

    @Override
    public void chooseBooking() {
        // The price for the stored slot time is shown as soon as booking mode opens.
        homeState.setExpanded(true);
        view.setPanelVisible(true);
        view.showPrice(homeState.getNextSlotTime());
    }

    @Override
    public void selectTime(long time) {
        // Stored first so buildSaveOrderParam and a later subscribe see the same slot time the
        // price was shown for.
        homeState.setNextSlotTime(time);
        view.showPrice(time);
    }

    @Override
    public void selectSchedulingFee(int fee) {
        // The fee value is kept as the booking type; resetHomeState sets it back to 0.
        homeState.setBookingType(fee);
    }

    @Override
    public void selectPassenger(PassengerVO vo) {
        homeState.setPassenger(vo);
    }

    @Override
    public void updateRemark(String remark) {
        homeState.setRemark(remark);
    }

    @Override
    public void submitOrder() {
        // zip pairs the first company address with the first current address as origin and
        // destination. The loading view appears on subscription and is hidden after success or
        // error. On success, the returned order uuid goes to createOrder.
        mSubscriptions.add(
                Observable.zip(
                        addressRepo.getCompanyAddress(),
                        addressRepo.getCurrentAddress(),
                        (from, to) -> new AddressEntity[]{from, to})
                        .compose(RxSchedulers.applySchedulers())
                        .flatMap(this::buildSaveOrderParam)
                        .doOnSubscribe(() -> showSavingLoading())
                        .doAfterTerminate(() -> hideSavingLoading())
                        .subscribe(this::saveOrderUuid,
                                this::showSaveOrderError)
        );
    }

    private Observable<OrderEntity> buildSaveOrderParam(AddressEntity[] entities) {
        AddressEntity from = entities[0];
        AddressEntity to = entities[1];

        // A zero slot is sent for an immediate ride; in booking mode the stored slot time is used.
        long slot = 0L;
        if (homeState.isExpanded()) {
            slot = homeState.getNextSlotTime();
        }

        // Name and mobile are null when no passenger was chosen. The other trailing fields go out
        // as empty strings and zeros, and the area codes come from the two addresses.
        SaveOrderParam param = SaveOrderParam.createFrom(
                from,
                to,
                homeState.isExpanded(),
                slot,
                homeState.getBookingType(),
                homeState.getRemark(),
                homeState.getPassenger() == null ? null : homeState.getPassenger().getName(),
                homeState.getPassenger() == null ? null : homeState.getPassenger().getMobile(),
                "",
                0.0,
                0.0,
                0L,
                from.getAdCode(),
                to.getAdCode(),
                0,
                "",
                "",
                ""
        );

        return orderRepo.saveOrder(param).compose(RxSchedulers.applySchedulers());
    }
    private void showSavingLoading() {
        view.showLoadingView(true);
    }
    private void hideSavingLoading() {
        view.hideLoadingView();
    }
    private void saveOrderUuid(OrderEntity orderEntity) {
        homeState.createOrder(orderEntity.getUuid());
    }
    private void showSaveOrderError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void cancelWaiting() {
        // The order is cancelled through cancelOrderWithStatus with the code 10100. On success the
        // countdown is stopped and the screen goes back to HOME.
        mSubscriptions.add(orderRepo.cancelOrderWithStatus(
                homeState.getOrderId(),
                null,
                10100)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showCancelLoading())
                .doAfterTerminate(() -> hideCancelLoading())
                .subscribe(this::onCancelled,
                        this::showCancelError));
    }
    private void showCancelLoading() {
        view.showLoadingView(true);
    }
    private void hideCancelLoading() {
        view.hideLoadingView();
    }
    /**
     * The response value is unused. Stopping the timer before backToHome keeps updateCountdown
     * from writing to the view after the page changes.
     */
    private void onCancelled(String ignored) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }

        homeState.backToHome();
    }
    private void showCancelError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void restartWaiting() {
        // Waiting restarts by submitting a new order from the stored addresses and choices.
        submitOrder();
    }

    @Override
    public void onLocationChanged(double lat, double lng) {
        //定位后立即查询一次, 再开始轮询
        if (carPollSubscription != null && !carPollSubscription.isUnsubscribed()) {
            // Coordinates are captured from the first call only. Later calls return here while the
            // poll lives, so every poll queries that first position.
            return;
        }

        carPollSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(second -> queryCars(lat, lng, second));

        mSubscriptions.add(carPollSubscription);
    }
    private void queryCars(double lat, double lng, Long ignore) {
        // Each 15-second tick sends a separate request that is not held in mSubscriptions. The
        // list is mapped item by item to CarVO and published, and errors are only logged.
        addressRepo.getNearbyCars("ENTBUSINESS100000000000000000001", lat, lng)
                .flatMapIterable(l -> l)
                .map(CarVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(TaxiHomePresenter::publishCars, KLog::e);
    }
    /**
     * The whole converted list, empty or not, is posted as MapEvent 114.
     */
    private static void publishCars(List<CarVO> cars) {
        KLog.e(JSON.toJSONString(cars));
        EventBus.getDefault().post(new MapEvent(114, cars));
    }

    @Override
    public boolean hasPendingOrder() {
        return passengerRepo.hasPendingOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Only event type 1001 on the HOME page is handled. obj1 must be a LatLng; it is reverse
        // geocoded and kept only when its city is in openCityList.
        if (event.type == 1001) {
            if (homeState.getState() == HomeState.HOME) {

                mSubscriptions.add(
                        geoRepo.reverseGeocode((LatLng) event.obj1)
                                .filter(entity ->findCityOpen(entity))
                                .doOnNext(this::saveEntity)
                                .map(AddressVO::createFrom)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::showSelectedAddress,
                                        this::clearAddress));
            }
        }
    }
    private Boolean findCityOpen(AddressEntity entity) {
        // Linear scan comparing the entity's city exactly, case-sensitive, with each open city's
        // name.
        for (int i = 0; i < openCityList.size(); i++) {
            if (entity.getCity().equals(openCityList.get(i).getCityName())) {
                return true;
            }
        }
        return null;

    }
    /**
     * A matched address replaces the stored home address before it is shown.
     */
    private void saveEntity(AddressEntity entity) {
        addressRepo.setHomeAddress(entity);
    }
    /**
     * A successful geocode posts MapEvent 200; a failure clears both the shown and the stored home
     * address and posts MapEvent 201.
     */
    private void showSelectedAddress(AddressVO addressVO) {
        view.showAddress(addressVO);
        EventBus.getDefault().post(new MapEvent(200));
    }
    private void clearAddress(Throwable e) {
        view.showAddress((AddressVO) null);
        addressRepo.setHomeAddress(null);
        EventBus.getDefault().post(new MapEvent(201));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        // Socket event 101 cancels the order only while on the WAITING page; elsewhere it is only
        // logged.
        if (socketEvent.type == 101) {
            if (homeState.getState() == HomeState.WAITING) {
                homeState.cancelOrder();
            } else {
                Logger.e("bin-->", "TaxiHomePresenter#onSocketEvent(): " +
                        "不在等待应答页面，收到订单被抢的推送");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        // Types 3 and 5 clear confirm data before switching page, while type 4 keeps it. Type 10
        // restarts the wait timer, 8 asks to confirm cancelling, and 100 refreshes the map and
        // opens the order whose id is the String in obj1. Any other type is ignored.
        switch (event.type) {
            case 3:
                resetHomeState();
                view.showPage(HomeState.HOME);
                break;
            case 4:
                view.showPage(HomeState.CONFIRM);
                break;
            case 5:
                resetHomeState();
                view.showPage(HomeState.WAITING);
                break;
            case 10:
                startCountdown();
                break;
            case 8:
                view.showCancelWaitingDialog();
                break;
            case 100:
                homeState.refreshMapView();
                view.openOrderDetail((String) event.obj1);
                break;
            default:
                break;
        }
    }

    /**
     * Clears confirm data in both places, the view fields and the stored remark and passenger, and
     * sets the booking type back to 0.
     */
    private void resetHomeState() {
        view.clearConfirmView();
        view.showPassenger(null);
        view.showRemark(null);
        sessionRepo.setRemark(null);
        passengerRepo.setPassenger(null);
        homeState.setBookingType(0);
    }

}
