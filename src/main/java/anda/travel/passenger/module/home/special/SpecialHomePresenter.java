/*
 * Drives the passenger home screen through the HOME, CONFIRM and WAITING states held by
 * HomeUIManager, reacting both to view calls and to map, socket and UI events delivered by
 * EventBus. In HOME it resolves the pickup from a map point, a location fix or stored addresses,
 * reloads the business list when the area code changes, and for the special business polls nearby
 * cars every 15 seconds. Once both ends are set it loads car types. onRouteRequested then plans a
 * driving route, whose distance and duration feed the fare estimate, and the parsed estimate's
 * total, key and benefit data later go into order creation. In WAITING it runs an answer
 * countdown, cancels unanswered orders and drops back to HOME when the order status changes.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.module.airport.AirportActivity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.StatusUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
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

public class SpecialHomePresenter extends BasePresenter implements SpecialHomeContract.Presenter {
    /**
     * Worked example with these values: an order placed 100 s ago gives an offset of 100, so the
     * interval runs 330 - 100 = 230 ticks and the view counts 100 up to 329 before the order is
     * checked again.
     */
    private static final int CANCEL_WAITING_TIME = 330; // 等待应答倒计时总时长(秒)
    /**
     * Example: with 322 s elapsed, 322 + 10 = 332 is at least 330, so startCountdown shows the
     * ended screen at once instead of counting the last few seconds.
     */
    private static final int COUNT_DOWN_DELAY_TIME = 10;// 剩余不足此秒数时直接结束倒计时

    /**
     * The screen this presenter drives; onNavigateBack casts it to SpecialHomeFragment for the
     * airport branch, so at runtime it must be that fragment there.
     */
    private SpecialHomeContract.View2 view;
    private LocationManager locationRepo;
    private AddressRepository addressRepo;
    private UserRepository passengerRepo;
    private OrderRepository orderRepo;
    /**
     * Shared home state: current business, HOME/CONFIRM/WAITING state, start, end, reservation,
     * tip, passenger and order uuid; many methods here read and write it.
     */
    public HomeUIManager homeState;
    /**
     * Its getCarLevels feeds both loadCarLevels and loadCarLevelOptions.
     */
    private final RepositoryProxy carRepo;
    /**
     * Supplies the tag list that loadConfig shows.
     */
    private final TagRepository configRepo;

    /**
     * Field-injected, so it is not yet set inside the constructor; it fetches and stores the
     * business list for an area code.
     */
    @Inject
    BusinessManager businessManager;

    /**
     * 标记上次所在区域代码
     */
    private String lastAdCode;

    /**
     * UI 是否已绑定
     */
    private boolean isSubscribed;
    /**
     * 是否正在定位当前位置
     */
    private boolean isLocatingCurrent;

    /**
     * 获取定时轮训的车辆请求的 订阅, 用来进行解绑
     */
    private Subscription carPollSubscription;

    /**
     * 当前业务是否处于专车业务(UI相关)
     */
    public boolean isSpecialBusiness;

    /**
     * 费用明细
     */
    public List<CostItemsVO> costItems = new ArrayList<>();
    /**
     * Duration in milliseconds and distance in kilometres, both written by onRouteResult, then
     * sent to the fare estimate and again when the order is created.
     */
    private long routeDuration;
    private double routeDistance;
    /**
     * benefitUuid and valuationType come from the last estimate whose isDenominated is 2; fareKey
     * is stored by onRouteRequested and selects the fare entry inside the estimate response.
     */
    private String benefitUuid;
    private String fareKey;
    /**
     * 估价类型
     */
    private  int valuationType;
    /**
     * Written only by an estimate with isDenominated 2 and sent unchanged in SaveOrderParam; other
     * estimates leave the previous value in place.
     */
    public double totalFare ;//总费用
    /**
     * 倒计时订阅者
     */
    private Subscription countdownSubscription;

    /**
     * Last parsed estimate; null when the response holds no entry under fareKey.
     */
    public FareEntity fareEntity;
    /**
     * Field-injected; RetrofitRequestTool reads the token from it, and an empty token counts as
     * not logged in.
     */
    @Inject
    SpHelper spUtil;

    /**
     * When true, the next 1001 map event first tries the address from getCompanyAddress instead of
     * reverse-geocoding the map point; onMapEvent then clears it.
     */
    private boolean mapEventPending;

    /**
     * Takes every collaborator except businessManager and spUtil, which are field-injected after
     * construction, so the constructor must not use them.
     */
    @Inject
    public SpecialHomePresenter(SpecialHomeContract.View2 view, LocationManager locationRepo, AddressRepository addressRepo,
                                UserRepository passengerRepo, OrderRepository orderRepo, HomeUIManager homeState, RepositoryProxy carRepo, TagRepository configRepo) {
        this.view = view;
        this.locationRepo = locationRepo;
        this.addressRepo = addressRepo;
        this.passengerRepo = passengerRepo;
        this.orderRepo = orderRepo;
        this.homeState = homeState;
        this.carRepo = carRepo;
        this.configRepo = configRepo;
    }

    public boolean isMapEventPending() {
        return mapEventPending;
    }

    public void setMapEventPending(boolean mapEventPending) {
        this.mapEventPending = mapEventPending;
    }


    /**
     * Handles a business picked from the menu (UI event 2, after resetState). The uuid that drives
     * the switch is read from homeState's current business, so homeState must already hold the new
     * business; the argument only supplies the label. In HOME the special business shows its panel
     * and reloads start and end, while any other business first relocates if the special one was
     * active, then hides the panel, reloads and resets the home view. CONFIRM either steps back or
     * redraws; WAITING changes nothing.
     */
    private void applyBusiness(BusinessEntity business) {
        // 点击菜单后
        String currentBusinessUuid = homeState.getCurrentBusiness().getEntBusiUuid();
        HomeState state = homeState.getState();
        view.showBusinessLabel(homeState.isReserved(), business.getLabel());
        homeState.setCurrentBusinessUuid(currentBusinessUuid);
        switch (state) {
            case HOME:
                switch (currentBusinessUuid) {
                    case "ENTBUSINESS100000000000000000003":
                        isSpecialBusiness = true;
                        view.setSpecialVisibility(View.VISIBLE);
                        observeBusiness();
                        loadCurrentBusiness();
                        break;

                    default:
                        // Only when leaving the special business: doOnNext stores the fresh fix as
                        // home address and my-location before subscribe shows it as start and
                        // moves the camera.
                        if (isSpecialBusiness){
                        // 从专车切换到其他业务时重新定位
                        mSubscriptions.add(locationRepo.locate()
                            .map(AddressVO::createFrom)
                            .doOnNext(this::saveCurrentLocation)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showLocationAndMove,
                                this::showLocateError));
                        }

                        isSpecialBusiness = false;
                        view.setSpecialVisibility(View.GONE);
                        observeBusiness();
                        loadCurrentBusiness();

                        view.resetHomeView();
                        break;
                }
                break;

            case CONFIRM:
                switch (currentBusinessUuid) {
                    case "ENTBUSINESS100000000000000000003":
                        // Picking the special business while confirming steps homeState back one
                        // state instead of redrawing the confirm view.
                        homeState.goBack();
                        isSpecialBusiness = true;
                        view.setSpecialVisibility(View.VISIBLE);
                        break;

                    default:
                        isSpecialBusiness = false;
                        view.setSpecialVisibility(View.GONE);
                        refreshView();
                        break;
                }

                break;
            case WAITING:
                break;
        }

    }

    /**
     * Stamps the locate time, stores the fix as home address and publishes it as MY_LOCATION in
     * homeState; unlike onFirstLocation it leaves isLocatingCurrent untouched.
     */
    private void saveCurrentLocation(AddressVO address) {
        // 打车前起点重置时间
        homeState.setLocateTime(System.currentTimeMillis());
        addressRepo.setHomeAddress(address.toEntity());
        LocationVO location = new LocationVO(address.getLatlng(), address.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        homeState.setMyLocation(location, false);
    }

    /**
     * Shows the fix as start and moves the camera with the flag true.
     */
    private void showLocationAndMove(AddressVO address) {
        view.showStart(address);
        homeState.moveCamera(address.getLatlng(), true);
    }

    private void showLocateError(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }


    /**
     * Binds the screen: isSubscribed gates startCarPolling, and registration lets onMapEvent,
     * onSocketEvent and onUIEvent receive posts until unSubscribe unregisters.
     */
    @Override
    public void subscribe() {
        isSubscribed = true;
        // refreshView runs before registration, so events posted during it are not delivered to
        // this presenter.
        refreshView();

        EventBus.getDefault().register(this);
    }

    /**
     * 刷新视图, 界面恢复刷新也调用.
     */
    private void refreshView() {
        // Redraws the screen from homeState and restarts the loads the current state needs; with
        // no business selected it stops right after showing the state. Both branches below reload
        // start and end and differ only in the special flag and panel visibility.
        view.showState(homeState.getState());

        if (homeState.getCurrentBusiness() == null) {
            Logger.e("mCurBusinessEntity = null");
            return;
        }


        // The same fixed uuid that applyBusiness treats as the special business.
        switch (homeState.getCurrentBusiness().getEntBusiUuid()) {
            case "ENTBUSINESS100000000000000000003":
                isSpecialBusiness = true;
                view.setSpecialVisibility(View.VISIBLE);
                observeBusiness();
                loadCurrentBusiness();
                break;

            default:
                isSpecialBusiness = false;
                view.setSpecialVisibility(View.GONE);
                observeBusiness();
                loadCurrentBusiness();
                break;
        }

        view.showReserve(homeState.isReserved());
        view.showBusinessLabel(homeState.isReserved(),homeState.getCurrentBusiness().getLabel());

        if (homeState.isReserved()) {
            view.showReserveTime(homeState.getReserveTime());
        }

        // A tip of 0 shows nothing; a tip of 5 is shown as "5元".
        if (homeState.getTip() != 0) {
            view.showTip(homeState.getTip() + "元");
        }

        // The confirm view needs both the car-type list and the passenger shown on the order.
        if (homeState.getState() == HomeState.CONFIRM) {
            loadFareGroups(); //确认界面加载车型及乘客

            mSubscriptions.add(passengerRepo.getPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showPassenger));
        }

        view.showBusiness(homeState.getCurrentBusiness(), homeState.isReserved());

        // atHome is true only in HOME.
        homeState.setAtHome(homeState.getState() == HomeState.HOME);

        if (homeState.getState() == HomeState.HOME) {
            // 包车业务通知刷新
            if(homeState.getCurrentBusiness()!=null&&homeState.getCurrentBusiness().getEntBusiUuid().equals("ENTBUSINESS100000000000000000006")){
                EventBus.getDefault().post(new BusCharteredEvent(7012,homeState.getCurrentBusiness()));
            }
            // concat subscribes to the stored start first and to a live location only after it
            // completes, and takeFirst stops at the first non-null value. So when the stored start
            // yields a non-null AddressVO, no locate result is used, onFirstLocation does not run
            // and onLocationChanged moves the camera with false.
            mSubscriptions.add(Observable.concat(addressRepo.getCompanyAddress()
                        .map(AddressVO::createFrom),
                    locationRepo.locate()
                        .map(AddressVO::createFrom)
                        .doOnNext(this::onFirstLocation))
                .takeFirst(SpecialHomePresenter::isAddressPresent)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onLocationChanged, this::showLocateFailure));

            // Shows the stored start and, once the end exists too, enters CONFIRM and loads car
            // types; the next subscription does the same from the destination side, so either one
            // may trigger it once both are set.
            mSubscriptions.add(addressRepo.getCompanyAddress()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onAddressSelected, this::showCurrentLocateError));

            mSubscriptions.add(addressRepo.getCurrentAddress()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onDestinationSelected, this::showNearbyError));

        } else if (homeState.getState() == HomeState.WAITING) {
            // Resumes the countdown from the stored order time after the screen is rebuilt.
            startCountdown();
        }


        // The order's cache entry is cleared before the status lookup, the same pattern used
        // before every status lookup in this class.
        if (homeState.getState() == HomeState.WAITING) {
            // 本地查询一次订单状态
            orderRepo.clearCache(homeState.getOrderUuid());
            mSubscriptions.add(orderRepo.getOrderDetail(homeState.getOrderType(), homeState.getOrderUuid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleOrderStatus, SpecialHomePresenter::logWaitingError));
        }


    }

    @Override
    public void loadPassengerInfo() {
        mSubscriptions.add(passengerRepo.getPassenger()
            .map(PassengerVO::createFrom)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(this::showPassenger));
    }

    private void showPassenger(PassengerVO vo) {
        // A passenger picked on PassActivity stays until the order view is reset.
        view.showPassenger(homeState.getPassenger() != null ? homeState.getPassenger() : vo);
    }

    /**
     * Runs in doOnNext of the live-location branch of refreshView, before subscribe: setting
     * isLocatingCurrent makes onLocationChanged move the camera with true, and the fix is stored
     * as home address and my-location.
     */
    private void onFirstLocation(AddressVO address) {
        isLocatingCurrent = true;
        // 打车前起点重置时间
        homeState.setLocateTime(System.currentTimeMillis());
        addressRepo.setHomeAddress(address.toEntity());
        LocationVO location = new LocationVO(address.getLatlng(), address.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        homeState.setMyLocation(location, false);
    }

    /**
     * Predicate for takeFirst; it returns a Boolean because the Rx 1 Func1 needs an object result.
     */
    private static Boolean isAddressPresent(AddressVO address) {
        return address != null;
    }

    /**
     * Consumes isLocatingCurrent: it is true only when the value came from a live fix, and it is
     * reset so later calls pass false.
     */
    private void onLocationChanged(AddressVO address) {
        view.showStart(address);
        homeState.moveCamera(address.getLatlng(), isLocatingCurrent);
        isLocatingCurrent = false;
    }

    private void showLocateFailure(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }

    /**
     * Ignores null. Sets the start and moves the camera with flag false; when the end is already
     * set it enters CONFIRM and loads car types.
     */
    private void onAddressSelected(AddressVO start) {
        if (start != null) {
            view.showStart(start);
            homeState.setStart(start);
            homeState.moveCamera(start.getLatlng(), false);
            if (hasBothAddresses()) {
                homeState.prepareConfirm();
                loadFareGroups();
            }
        }
    }

    private void showCurrentLocateError(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }

    /**
     * Mirror of onAddressSelected for the destination, except that it neither shows the address
     * nor moves the camera.
     */
    private void onDestinationSelected(AddressVO end) {
        if (end != null) {
            homeState.setEnd(end);
            if (hasBothAddresses()) {
                homeState.prepareConfirm();
                loadFareGroups();
            }
        }
    }

    private void showNearbyError(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }

    /**
     * Result of the WAITING check in refreshView. A still-waiting sub-status changes nothing;
     * sub-status 90101 with cancel object 4 shows the ended screen; any other status clears the
     * order data and leaves WAITING.
     */
    private void handleOrderStatus(OrderEntity orderEntity) {

        if (StatusUtils.isWaiting(orderEntity.getSubStatus())) {
            // 仍在等待应答
        } else {
            if (90101 == orderEntity.getSubStatus() && orderEntity.getCancelObject() == 4) {
                view.showOrderEnded();
            } else {
                resetOrderState();
                homeState.exitWaiting();
            }

        }
    }

    /**
     * Only logs the failed check; the waiting screen stays as it is.
     */
    private static void logWaitingError(Throwable throwable) {
        Logger.e("ken-->", "HomeUIManager#intoWaitingView(): " + throwable);
    }

    /**
     * The seconds elapsed since homeState's order time decide where the countdown starts; an order
     * time of 0 skips the countdown entirely. When it does run, completion calls
     * reloadOrderStatus, so an unanswered order is checked at the 330-second mark.
     */
    private void startCountdown() {
        int offset = 0;
        if (homeState.getOrderTime() == 0) {
            // 没有下单时间, 不计时
            return;
        }

        offset = (int) ((System.currentTimeMillis() - homeState.getOrderTime()) / 1000);
        if (offset + COUNT_DOWN_DELAY_TIME >= CANCEL_WAITING_TIME) {
            view.showOrderEnded();
        } else {

            // A final copy is needed because offset is reassigned above and the lambda can only
            // capture effectively final locals.
            final int tmp = offset;
            // Kept in a field so a cancel, socket event 900, stopWaiting or onNavigateBack can
            // stop it early; take ends it after 330 - offset ticks.
            countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .take(CANCEL_WAITING_TIME - offset)
                    .subscribe(
                            index -> updateCountdown(tmp, index),
                            this::showCountdownError,
                            this::reloadOrderStatus
                    );

            mSubscriptions.add(countdownSubscription);
        }
    }

    /**
     * Shows the seconds since the order: the tick index plus the offset at start, for example tick
     * 5 with offset 100 shows 105.
     */
    private void updateCountdown(int offset, Long second) {
        view.showCountdown((int) second.longValue() + offset);
    }

    private void showCountdownError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Runs when the countdown completes; the fresh order detail lets handleOrderCheck choose
     * between auto-cancel, the ended screen and a return to HOME.
     */
    private void reloadOrderStatus() {

        // 主动轮询查询一下订单, 以获取最新值
        orderRepo.clearCache(homeState.getOrderUuid());
        mSubscriptions.add(orderRepo.getOrderDetail(homeState.getOrderType(), homeState.getOrderUuid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleOrderCheck, Throwable::printStackTrace));
    }

    /**
     * A main status of 90 shows the ended screen; any status that is neither 10100 nor main status
     * 90 clears the order and leaves WAITING.
     */
    private void handleOrderCheck(OrderEntity orderEntity) {
        if (orderEntity.getSubStatus() == 10100) {  //倒计时结束仍未应答
            cancelWaiting();
        } else if (orderEntity.getMainStatus() == 90) {
            view.showOrderEnded();
        } else {
            resetOrderState(); //重置为首页状态
            homeState.exitWaiting();
        }

    }

    /**
     * Runs the base unSubscribe first, then clears the flag so startCarPolling ignores later
     * calls, hides the countdown and stops EventBus delivery.
     */
    @Override
    public void unSubscribe() {
        super.unSubscribe();

        isSubscribed = false;
        view.showCountdown(0); // 隐藏倒计时界面
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the other locate paths, this one neither stores the fix as home address nor shows it
     * as start; it only updates my-location and moves the camera.
     */
    @Override
    public void refreshCurrentLocation() {
        homeState.setLocateTime(System.currentTimeMillis());// 刷新重置起点时间
        mSubscriptions.add(locationRepo.locate()
            .compose(RxSchedulers.applySchedulers())
            .map(AddressVO::createFrom)
            .subscribe(this::moveToLocation, this::showLocateErrorOnRefresh));
    }

    private void moveToLocation(AddressVO address) {
        LocationVO vo;
        vo = new LocationVO(address.getLatlng(), address.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
        homeState.setMyLocation(vo, false);
        homeState.moveCamera(address.getLatlng(), true);
    }

    private void showLocateErrorOnRefresh(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }

    /**
     * The airport is recorded before branching, so onNavigateBack can reopen the airport screen
     * later. Type 0 makes it the start and home address, type 1 the end and company address; other
     * types only record it. A full redraw follows only once both ends are set.
     */
    @Override
    public void onAirportSelected(int type, AirportEntity airport) {

        AddressVO vo = AddressVO.createFrom(airport);
        homeState.setAirport(airport);
        if (type == 0) { // 起点
            homeState.setStart(vo);
            homeState.moveCamera(vo.getLatlng(), true);

            addressRepo.setHomeAddress(AddressEntity.createFrom(airport));
        } else if (type == 1) { // 终点
            view.showEnd(vo);
            homeState.setEnd(vo);
            addressRepo.setCompanyAddress(AddressEntity.createFrom(airport));
        }

        if (hasBothAddresses()) {
            refreshView();
        }
    }

    /**
     * Both start and end must be non-null before CONFIRM is prepared or the view is redrawn.
     */
    private boolean hasBothAddresses() {
        return homeState.getEnd() != null && homeState.getStart() != null;
    }

    /**
     * User type 1 reloads the start address and 0 reloads the destination; any other value is only
     * stored.
     */
    @Override
    public void setUserType(int userType) {
        // 储存用车人信息
        homeState.setUserType(userType);
        if (userType == 1) {
            observeBusiness();
        } else if (userType == 0) {
            loadCurrentBusiness();
        }
    }

    /**
     * Passes false to showLoadingView, as the other background loads here do, while submit and
     * cancel pass true; this subscription is not added to mSubscriptions.
     */
    @Override
    public void loadConfig() {
        configRepo.getTags()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)   //开始加载
                .doAfterTerminate(this::hideLoading)   //结束加载
                .subscribe(this::showItems, this::showConfigError);
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Tags are shown together with the service names that saveRemark stored earlier.
     */
    private void showItems(ArrayList presetMap) {
        view.showTags(presetMap, homeState.getServiceNames());
    }

    private void showConfigError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * The service uuid goes into the order built by buildSaveOrder; resetOrderState clears both
     * values.
     */
    @Override
    public void saveRemark(String uuid, ArrayList<String> serviceNameList) {
        homeState.setServiceUuid(uuid);
        homeState.setServiceNames(serviceNameList);
    }

    /**
     * With no area code it fetches a location and shows it as start, but lastAdCode stays empty
     * because only the address-resolve handlers set it. With a code it queries businesses only
     * when no business or the default one is selected; otherwise it does nothing.
     */
    @Override
    public void initArea() {
        if (TextUtils.isEmpty(lastAdCode)) {
            // 没有区域代码, 主动获取一次
            mSubscriptions.add(locationRepo.locate()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCurrentAddress, this::showLocateErrorOnCurrent));
        } else if (homeState.getCurrentBusiness() == null || homeState.getCurrentBusiness().isDefault()) {
            // 使用区域代码查询业务
            mSubscriptions.add(businessManager.getBusinesses(lastAdCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showAreaInfo, Throwable::printStackTrace));
        }
    }

    /**
     * A null fix is ignored.
     */
    private void onCurrentAddress(AddressVO address) {
        if (address != null) {
            addressRepo.setHomeAddress(address.toEntity());
            LocationVO location = new LocationVO(address.getLatlng(), address.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
            homeState.setMyLocation(location, false);
            view.showStart(address);
            homeState.moveCamera(address.getLatlng(), true);
        }
    }

    private void showLocateErrorOnCurrent(Throwable throwable) {
        showNetworkError(throwable, R.string.locate_error, view);
    }

    /**
     * Stores the fetched list in the business manager without redrawing anything here.
     */
    private void showAreaInfo(List businessList) {
        businessManager.setBusinesses(businessList);
    }

    // 加载终点
    private void loadCurrentBusiness() {
        // isEmpty checks whether the stored destination emits anything; if not, the stored copy,
        // the label and homeState's end are all cleared. Otherwise the address is read a second
        // time in a nested subscription that is not added to mSubscriptions.
        mSubscriptions.add(addressRepo.getCurrentAddress().isEmpty()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(isEmpty -> {
                if (isEmpty) {
                    addressRepo.setCompanyAddress((AddressEntity) null);
                    view.showEndText(null);
                    homeState.setEnd((AddressVO) null);
                } else {
                    addressRepo.getCurrentAddress()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::applyDestination);
                }
            }));
    }

    /**
     * A null conversion clears the destination everywhere, the same way an empty source does.
     */
    private void applyDestination(AddressVO end) {
        if (end == null) {
            addressRepo.setCompanyAddress((AddressEntity) null);
            view.showEndText(null);
            homeState.setEnd((AddressVO) null);
        } else {
            view.showEnd(end);
            homeState.setEnd(end);
        }
    }

    // 加载起点
    private void observeBusiness() {
        // Same pattern for the start taken from getCompanyAddress, but an empty source only calls
        // showEndText(null) and leaves homeState's start unchanged.
        mSubscriptions.add(addressRepo.getCompanyAddress().isEmpty()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(isEmpty -> {
                if (isEmpty) {
                    view.showEndText(null);
                } else {
                    addressRepo.getCompanyAddress()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::applyStart, Throwable::printStackTrace);
                }
            }, Throwable::printStackTrace));
    }

    /**
     * A null result only clears the start text and keeps homeState's start.
     */
    private void applyStart(AddressVO start) {
        if (start == null) {
            view.showStartText(null);
        } else {
            view.showStart(start);
            homeState.setStart(start);
        }
    }

    ///////////////////// 取消下单begin/////////////////////////////
    @Override
    public void adjustMapPadding() {
        // Posts MapEvent 102 with one pair of values per state; CONFIRM and the fallback send the
        // same pair, and WAITING sends a different one.
        if (homeState.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new MapEvent(102, 48, 218));
        } else if (homeState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new MapEvent(102, 85, 50));
        } else {
            EventBus.getDefault().post(new MapEvent(102, 48, 218));
        }
    }

    /**
     * Drag start turns the reservation off; drag end turns it back on and stamps the current time,
     * which buildSaveOrder later sends as the order time.
     */
    @Override
    public void onMapDragStart() {
        homeState.setReserved(false);
        view.showReserve(false);
    }

    @Override
    public void onMapDragEnd() {
        homeState.setReserved(true);
        view.showReserve(true);

        // 预约时间需要修改时间戳
        homeState.setReserveTime(System.currentTimeMillis());
        // 显示预约时间
        view.showReserveTime(homeState.getReserveTime());
    }

    /**
     * The time is stored in homeState and is only sent with the order while the reserved flag is
     * set.
     */
    @Override
    public void onTimeChanged(long time) {
        homeState.setReserveTime(time);
        view.showReserveTime(time);
    }

    /**
     * A passenger picked here takes precedence over the repository's passenger in showPassenger
     * and supplies the name and mobile sent with the order.
     */
    @Override
    public void onPassengerChanged(PassengerVO vo) {
        homeState.setPassenger(vo);
    }

    /**
     * Creates the order. Without a token it goes to login instead. zip waits for both the stored
     * start (company address) and the destination (current address), then buildSaveOrder posts the
     * order while the loading view is shown with true.
     */
    @Override
    public void requestFareEstimate() {
        // 未登录时跳转登录
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(spUtil))) {
            view.skipLogin();
            return;
        }
        mSubscriptions.add(Observable.zip(addressRepo.getCompanyAddress(), addressRepo.getCurrentAddress(), SpecialHomePresenter::pairAddresses)
            .compose(RxSchedulers.applySchedulers())
            .flatMap(this::buildSaveOrder)
            .doOnSubscribe(this::showSubmitLoading)
            .doAfterTerminate(this::hideSubmitLoading)
            .subscribe(this::onOrderSubmitted, this::handleSubmitError));
    }

    /**
     * Index 0 is the start and index 1 the destination; buildSaveOrder reads them in that order.
     */
    private static AddressEntity[] pairAddresses(AddressEntity from, AddressEntity to) {
        return new AddressEntity[]{from, to};
    }

    /**
     * Builds SaveOrderParam from homeState plus values kept by earlier route and estimate calls
     * (fareKey, routeDistance, totalFare, routeDuration, valuationType, benefitUuid), so
     * onRouteRequested and a successful estimate must come first. Without them these fields are
     * zero or hold earlier values. Unreserved orders send time 0, and with no picked passenger the
     * name and mobile are null.
     */
    private Observable<OrderEntity> buildSaveOrder(AddressEntity[] addr) {
        AddressEntity from = addr[0];
        AddressEntity to = addr[1];
        long time = homeState.isReserved() ? homeState.getReserveTime() : 0;
        SaveOrderParam param = SaveOrderParam.createFrom(from, to,
            homeState.isReserved(), time,
            homeState.getTip(), homeState.getServiceUuid(),
            homeState.getPassenger() == null ? null : homeState.getPassenger().getName(),
            homeState.getPassenger() == null ? null : homeState.getPassenger().getMobile(), fareKey,
            routeDistance, totalFare, routeDuration, from.getAdCode(), to.getAdCode(),valuationType,benefitUuid,from.getPoiId(),to.getPoiId());
        return orderRepo.createOrder(homeState.getCurrentBusiness().getUuid(),param).compose(RxSchedulers.applySchedulers());
    }

    private void showSubmitLoading() {
        view.showLoadingView(true);
    }

    private void hideSubmitLoading() {
        view.hideLoadingView();
    }

    /**
     * Blocks further submission and stores the new uuid that later status lookups, cancels and
     * socket event 900 use.
     */
    private void onOrderSubmitted(OrderEntity orderEntity) {
        homeState.setSubmittable(false);
        homeState.setOrderUuid(orderEntity.getUuid());
    }

    /**
     * 处理下单失败的返回码
     */
    private void handleSubmitError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            // 90000 toasts the server message; 31001 and 31002 carry an order JSON in the data and
            // open the unfinished or the ongoing order; every other code, and any error that is
            // not a RequestError, shows the generic network error.
            if (error.getReturnCode() == 90000) {
                view.toast(error.getMsg());
            } else if (error.getReturnCode() == 31001) {
                handleOrderConflict(error.getData(), error.getMsg());
            } else if (error.getReturnCode() == 31002) {
                handleOrderExists(error.getData(), error.getMsg());
            } else {
                showNetworkError(throwable, R.string.network_error, view);
            }
        } else {
            showNetworkError(throwable, R.string.network_error, view);
        }

    }

    /**
     * If the data cannot be parsed, or parses to null so that reading the uuid throws, the message
     * is toasted instead; "" + message turns a null message into the text "null".
     */
    private void handleOrderConflict(String data, String message) {
        try {
            HomeOrderEntity orderEntity = JSON.parseObject(data, HomeOrderEntity.class);
            view.showUnfinishedOrder(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
        } catch (Exception e) {
            view.toast("" + message);
        }
    }

    /**
     * Same handling for return code 31002 but opens the ongoing-order screen; the first argument
     * is the error data and the second the message.
     */
    private void handleOrderExists(String errorMessage, String s) {
        try {
            HomeOrderEntity orderEntity = JSON.parseObject(errorMessage, HomeOrderEntity.class);
            view.showOngoingOrder(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
        } catch (Exception e) {
            view.toast("" + s);
        }
    }

    ///////////////////// 取消下单end/////////////////////////////


    @Override
    public void cancelOrder() {
        // Passes null and 10100 to the repository; on success the countdown stops and stopWaiting
        // steps back, while the loading view is shown with true for the whole request.
        mSubscriptions.add(orderRepo.cancelOrder(homeState.getOrderUuid(), null, 10100)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(this::showCancelLoading)
            .doAfterTerminate(this::hideCancelLoading)
            .subscribe(this::onCancelSuccess, this::handleCancelError));
    }

    private void showCancelLoading() {
        view.showLoadingView(true);
    }

    private void hideCancelLoading() {
        view.hideLoadingView();
    }

    private void onCancelSuccess(String s) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        stopWaiting();
    }

    /**
     * Return code 1100 re-reads the order: if it is still waiting nothing happens, otherwise the
     * order is cleared and the user is told its status changed. Other errors show the network
     * error, and the try/catch logs anything thrown while handling.
     */
    private void handleCancelError(Throwable throwable) {
        try {
            if (throwable instanceof RequestError
                    && ((RequestError) throwable).getReturnCode() == 1100) {
                orderRepo.clearCache(homeState.getOrderUuid());
                mSubscriptions.add(orderRepo.getOrderDetail(homeState.getOrderType(), homeState.getOrderUuid())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::onOrderStatusChanged, Throwable::printStackTrace));
            } else {
                showNetworkError(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOrderStatusChanged(OrderEntity orderEntity) {
        if (StatusUtils.isWaiting(orderEntity.getSubStatus())) {
            // 仍在等待应答
        } else {
            resetOrderState();
            homeState.exitWaiting();
            ToastUtils.getInstance().show("订单状态变化,请重新确认");
        }


    }

    /**
     * Automatic cancel reached from handleOrderCheck; unlike cancelOrder it shows the ended screen
     * on success instead of stepping back, and it shows no loading view.
     */
    public void cancelWaiting() {
        mSubscriptions.add(orderRepo.cancelOrder(homeState.getOrderUuid(), null, 10100)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onWaitingCancelled, this::handleCancelWaitingError));
    }

    private void onWaitingCancelled(String s) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }

        view.showOrderEnded();

    }

    /**
     * Same 1100 handling as handleCancelError, routed to onStatusChangedWhileWaiting.
     */
    private void handleCancelWaitingError(Throwable throwable) {
        try {
            if (throwable instanceof RequestError
                    && ((RequestError) throwable).getReturnCode() == 1100) {
                orderRepo.clearCache(homeState.getOrderUuid());
                mSubscriptions.add(orderRepo.getOrderDetail(homeState.getOrderType(), homeState.getOrderUuid())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::onStatusChangedWhileWaiting, Throwable::printStackTrace));
            } else {
                showNetworkError(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to onOrderStatusChanged.
     */
    private void onStatusChangedWhileWaiting(OrderEntity orderEntity) {
        if (StatusUtils.isWaiting(orderEntity.getSubStatus())) {
            // 仍在等待应答
        } else {
            resetOrderState();
            homeState.exitWaiting();
            ToastUtils.getInstance().show("订单状态变化,请重新确认");
        }
    }

    ///////////////////// 待确认begin/////////////////////////////
    /**
     * 取消等待
     */
    public void stopWaiting() {
        // The null check covers a WAITING state that began without a countdown, since
        // startCountdown returns early when the order time is 0 or already past the limit.
        resetOrderState();
        view.showCountdown(0); // 隐藏倒计时界面
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        homeState.goBack(); // 等待状态回退的界面
    }

    @Override
    public void setDisplayMode(int mode) {
        homeState.setCarType(mode);
    }

    /**
     * 重置状态
     */
    private void resetOrderState() {
        // Clears everything tied to one order: the view's passenger and order panels, the stored
        // passenger, car type 0, the destination in homeState, view and repository, the chosen
        // services, the preset (null, 0) and the fare view. The start address is kept, so the next
        // order begins from the same pickup.
        view.showCountdown(0);
        view.showPassenger((PassengerVO) null);
        view.resetOrderView();
        passengerRepo.setPassenger((PassengerEntity) null);
        homeState.setCarType(0);
        homeState.setEnd((AddressVO) null);
        view.showEndText(null);
        addressRepo.setCompanyAddress((AddressEntity) null);

        homeState.setServiceUuid((String) null);

        homeState.setServiceNames((ArrayList) null);
        applyPreset(null, 0);

        view.resetFareView();
        view.hideLoadingView();
    }

    ///////////////////// 待确认end/////////////////////////////
    public void onNavigateBack() {
        // Stops the countdown first. With a destination set, an airport trip reopens the airport
        // screen and any other trip reorders; without a destination homeState simply steps back.
        view.showCountdown(0); // 隐藏倒计时界面
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }

        if (homeState.getEnd() != null) {

            if (homeState.isAirport() && homeState.getAirport() != null) {
                AirportActivity.start(((SpecialHomeFragment) view).getActivity(), homeState.getCurrentBusiness());
            } else {
                homeState.reorder();
            }
        } else {
            homeState.goBack();
        }
    }

    ////////////////////// 接口补充begin///////////////////////////
    @Override
    public void loadCarLevels() {
        // Needs a current business for its uuid; like loadConfig, the subscription is not added to
        // mSubscriptions.
        carRepo.getCarLevels(homeState.getCurrentBusiness().getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCarLoading)
                .doAfterTerminate(this::hideCarLoading)
                .subscribe(this::showNearbyCars, this::showCarListError);
    }

    private void showCarLoading() {
        view.showLoadingView(false);
    }

    private void hideCarLoading() {
        view.hideLoadingView();
    }

    private void showNearbyCars(ArrayList carPositions) {
        view.showCarLevels(carPositions);
    }

    private void showCarListError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Sends the same car-level request as loadCarLevels but hands the result to
     * showCarLevelOptions.
     */
    @Override
    public void loadCarLevelOptions() {
        carRepo.getCarLevels(homeState.getCurrentBusiness().getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showFavoriteLoading)
                .doAfterTerminate(this::hideFavoriteLoading)
                .subscribe(this::showFavoriteAddresses, this::showFavoriteError);
    }

    private void showFavoriteLoading() {
        view.showLoadingView(false);
    }

    private void hideFavoriteLoading() {
        view.hideLoadingView();
    }

    /**
     * The list holds the car levels returned by getCarLevels.
     */
    private void showFavoriteAddresses(ArrayList addresses) {
        view.showCarLevelOptions(addresses);
    }

    private void showFavoriteError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Sends the order again through requestFareEstimate with the fare and route values still
     * stored.
     */
    @Override
    public void resubmitOrder() {
        requestFareEstimate();
    }
    ////////////////////// 接口补充end///////////////////////////

    /**
     * 定时查询附近车辆
     */
    @Override
    public void startCarPolling(double lng, double lat) {

        // Ignored while the screen is unbound.
        if (!isSubscribed) return;

        // An earlier poll is stopped first so only one poll runs for the latest point.
        if (carPollSubscription != null && !carPollSubscription.isUnsubscribed()) {
            carPollSubscription.unsubscribe();
        }

        // Ticks at once and then every 15 seconds; ticks outside HOME are filtered out, so the
        // timer keeps running through CONFIRM and WAITING but loads nothing until HOME returns.
        carPollSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .filter(tick -> isHomeMode(tick))
            .subscribe(tick -> loadNearbyCarsAt(lng, lat, tick), KLog::e);
        mSubscriptions.add(carPollSubscription);
    }

    /**
     * The tick value is not used; only the current state decides.
     */
    private Boolean isHomeMode(Long tick) {
        return homeState.getState() == HomeState.HOME;
    }

    /**
     * Fetches cars near the polled point for the current business, posting map events 501 true and
     * false around the request, converts each entry to CarVO and hands the list with the point to
     * postCarDistance. Each tick adds one more subscription to mSubscriptions.
     */
    private void loadNearbyCarsAt(double lng, double lat, Long tick) {
        mSubscriptions.add(addressRepo
            .getNearbyCars(homeState.getCurrentBusiness().getUuid(), lng, lat)
            .doOnSubscribe(SpecialHomePresenter::postLoadingShow)
            .doAfterTerminate(SpecialHomePresenter::postLoadingHide)
            .flatMapIterable(SpecialHomePresenter::toIterableCopy)
            .map(CarVO::createFrom)
            .toList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(carVOList -> postCarDistance(lat, lng, carVOList),
                Throwable::printStackTrace));
    }

    private static void postLoadingShow() {
        EventBus.getDefault().post(new MapEvent(501, true));
    }

    private static void postLoadingHide() {
        EventBus.getDefault().post(new MapEvent(501, false));
    }

    /**
     * Uses the straight-line distance to the list's first car only: metres / 1000 gives km, which
     * is divided by 0.25. Example: 1.1 km gives 4.4, posted as 4 after the int cast; an empty list
     * posts -1. The cars themselves are then posted as MapEvent 114.
     */
    private static void postCarDistance(double lat, double lng, List carVOList) {
        float time;
        float speed = 0.25f;
        if (carVOList.size() > 0) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng), ((CarVO) carVOList.get(0)).getLatLng()) / 1000;
            time = distance / speed;
        } else {
            time = -1f;
        }
        EventBus.getDefault().post(new MapEvent(500, (int) time));
        EventBus.getDefault().post(new MapEvent(114, carVOList));
    }

    ////////////////////// 费用估算///////////////////////////

    @Override
    public boolean hasActiveOrder() {
        // Answers with the passenger repository's login state; no order is looked up.
        return passengerRepo.isLoggedIn();
    }

    /**
     * Flattens the car-type list and regathers it with toList before showing it; a failure shows
     * the fare error and hides the loading view.
     */
    @Override
    public void loadFareGroups() {
        mSubscriptions.add(passengerRepo.getCarTypes(homeState.getCurrentBusiness().getUuid())
                .flatMapIterable(SpecialHomePresenter::toIterable)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPricingLoading)
                .subscribe(this::showPricing, this::handlePricingError));
    }

    private void showPricingLoading() {
        view.showLoadingView(false);
    }

    private void showPricing(List pricings) {
        view.showCarTypes(pricings);
    }

    private void handlePricingError(Throwable throwable) {
        view.showFareError();
        view.hideLoadingView();
    }

    /**
     * Zips the stored start and destination, then passes the arguments in the same order through
     * buildOrderRequest to passengerRepo.estimateFare, followed by the two address entities;
     * parseFareResponse handles the reply.
     */
    @Override
    public void estimateFare(String code, double start_latitude, double start_longitude, long time, long appointment, boolean ot) {
        mSubscriptions.add(Observable.zip(addressRepo.getCompanyAddress(), addressRepo.getCurrentAddress(), SpecialHomePresenter::pairEstimateAddresses)
            .compose(RxSchedulers.applySchedulers())
            .flatMap(addr -> buildOrderRequest(code, start_latitude, start_longitude, time, appointment, ot, addr))
            .doOnSubscribe(this::showSubmitLoadingOff)
            .doAfterTerminate(this::hideSubmitLoadingOff)
            .subscribe(this::parseFareResponse, this::handleOrderError));
    }

    private static AddressEntity[] pairEstimateAddresses(AddressEntity start, AddressEntity stop) {
        return new AddressEntity[]{start, stop};
    }

    /**
     * Unpacks the pair from pairEstimateAddresses: index 0 is the start, index 1 the stop.
     */
    private Observable<String> buildOrderRequest(String code, double latitude, double longitude, long distance, long appointmentTime, boolean isOvertime, AddressEntity[] addr) {
        AddressEntity start = addr[0];
        AddressEntity stop = addr[1];
        return passengerRepo.estimateFare(code, latitude, longitude,
                distance,
                appointmentTime,
                isOvertime,
                start,
                stop).compose(RxSchedulers.applySchedulers());
    }

    private void showSubmitLoadingOff() {
        view.showLoadingView(false);
    }

    private void hideSubmitLoadingOff() {
        view.hideLoadingView();
    }

    private void handleOrderError(Throwable throwable) {
        view.showFareError();
        view.hideLoadingView();
        KLog.e(throwable);
    }

    /**
     * The response is a JSON object keyed by fare keys; only the entry under fareKey is parsed.
     * isDenominated 2 stores the total, valuation type and benefit uuid for the next order and
     * shows the estimate with the coupon, or 0 when the coupon is null; other values show the raw
     * fare. Cost items are rebuilt each time, so they reflect only the latest estimate.
     */
    private void parseFareResponse(String response) {
        // Login is judged by token presence, as in requestFareEstimate, and passed on to
        // showEstimate.
        boolean isLogin = !TextUtils.isEmpty(RetrofitRequestTool.getToken(spUtil));
        fareEntity = JSON.parseObject(JSON.parseObject(response)
                .getString(fareKey), FareEntity.class);

        if (fareEntity != null) {
            if (fareEntity.getIsDenominated() == 2) {
                totalFare = fareEntity.getTotalFare();
                valuationType=fareEntity.getIsValuation();
                benefitUuid=fareEntity.getBenefitUuid();

                 //下单时需要总价、距离、路程时间以及估价用的fareKey
                if(fareEntity.getCouponMoney()!=null) {
                    double couponCost = fareEntity.getCouponMoney();
                    view.showEstimate(totalFare, couponCost, isLogin, fareEntity.getRemark(),fareEntity);  //费用，优惠劵，是否登录，备注（费用明细）规则
                }else{
                    view.showEstimate(totalFare, 0, isLogin, fareEntity.getRemark(),fareEntity);  //费用，优惠劵，是否登录，备注（费用明细）规则
                }
            } else {
                view.showFare(fareEntity);
            }

            //保存费用明细
            costItems.clear();
            List<CostItemEntity> costItemBean = fareEntity.getCostItemBean();
            if (costItemBean != null) {
                for (CostItemEntity entity : costItemBean) {
                    costItems.add(CostItemsVO.createFrom(entity));
                }
            }

        } else {
            view.showFare((FareEntity) null);
        }

    }
    ////////////////////// 费用估算end///////////////////////////

    @Override
    public void onRouteRequested(Context context, String key) {
        // The key is stored first because parseFareResponse reads it when the estimate returns.
        // homeState's start and end must both be set; completion continues through onRouteResult
        // to the fare request.
        this.fareKey = key;

        AddressVO from = homeState.getStart();
        AddressVO to = homeState.getEnd();
        LatLonPoint start = new LatLonPoint(from.getLat(), from.getLng());
        LatLonPoint end = new LatLonPoint(to.getLat(), to.getLng());
        mSubscriptions.add(locationRepo.searchDriveRoute(start, end)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onRouteResult, this::handleRouteError));
    }

    /**
     * Uses only the first path, so the result must hold at least one. Example: 5,200 m becomes 5.2
     * and a duration of 600 becomes 600000 before requestCarPolling asks for the fare.
     */
    private void onRouteResult(DriveRouteResult result) {
        DrivePath path = result.getPaths().get(0);
        routeDistance = path.getDistance() / 1000f; //千米
        routeDuration = path.getDuration() * 1000;//毫秒

        requestCarPolling();
    }

    /**
     * A route failure also shows the fare error, since no estimate can follow without distance and
     * duration.
     */
    private void handleRouteError(Throwable throwable) {
        view.showFareError();
        view.hideLoadingView();
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Requests the fare estimate: it passes the business uuid, the tip, the route distance and
     * duration, the reserve time or the current time, and the reserved flag positionally into
     * estimateFare.
     */
    public void requestCarPolling() {
        estimateFare(homeState.getCurrentBusiness().getUuid(),
                homeState.getTip(),
                routeDistance,
                routeDuration,
                homeState.isReserved() ? homeState.getReserveTime() : System.currentTimeMillis(),
                homeState.isReserved());
    }

    ////////////////////// 服务事件///////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Only type 1001 is handled, and only in HOME; obj1 must be a LatLng. Clearing the pending
        // flag after use lets only one event take the stored-address path.
        int type = event.type;
        switch (type) {
            case 1001:
                if (homeState.getState() == HomeState.HOME) { // 只有在首页状态允许修改
                    view.showAddressLoading(true);
                    if (mapEventPending) {
                        onMapEventLocate(event);
                        mapEventPending = false;
                    } else {
                        routeFromMap(event);
                    }
                }

                break;

        }
    }

    /**
     * doOnNext saves the geocoded entity as home address before conversion, then the address
     * drives the area check and the start.
     */
    private void routeFromMap(MapEvent event) {
        mSubscriptions.add(locationRepo.reverseGeocode((LatLng) event.obj1)
            .doOnNext(this::saveAddress)
            .map(AddressVO::createFrom)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(this::onAddressResolved, this::handleLocateError));
    }

    private void saveAddress(AddressEntity address) {
        addressRepo.setHomeAddress(address);
    }

    /**
     * With an unchanged or first-seen area code and a non-default business, only the address
     * loading view is hidden; otherwise businesses are reloaded for the new code. lastAdCode is
     * updated after the comparison, so the check always sees the previous area. For the special
     * business with user type 0, the point starts car polling instead of being shown as start.
     */
    private void onAddressResolved(AddressVO address) {

        // 设置UI地址状态
        if ((TextUtils.isEmpty(lastAdCode) || address.getAdCode().equals(lastAdCode))
            && (homeState.getCurrentBusiness() != null && !homeState.getCurrentBusiness().isDefault())) {
            view.showAddressLoading(false);
        } else {
            mSubscriptions.add(businessManager.getBusinesses(address.getAdCode())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showAreaResult, this::handleAddressResolveError));
        }

        lastAdCode = address.getAdCode();

        if (isSpecialBusiness && homeState.getUserType() == 0) {
            startCarPolling(address.getLng(), address.getLat()); // 地图选点
        } else {
            view.showStart(address);
        }

        // 设置marker 到中心点
        EventBus.getDefault().post(new MapEvent(200));
    }

    private void showAreaResult(List businessList) {
        businessManager.setBusinesses(businessList);
    }

    private void handleAddressResolveError(Throwable throwable) {
        throwable.printStackTrace();
        view.showAddressLoading(false);
    }

    /**
     * A failed lookup clears both the shown start and the stored home address.
     */
    private void handleLocateError(Throwable throwable) {
        view.showAddressLoading(false);
        view.showStart((AddressVO) null);
        addressRepo.setHomeAddress((AddressEntity) null);
    }

    /**
     * Uses the address from getCompanyAddress when one exists and otherwise reverse-geocodes the
     * map point like a normal event.
     */
    private void onMapEventLocate(MapEvent event) {
        mSubscriptions.add(addressRepo.getCompanyAddress().isEmpty()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(isEmpty -> routeIfHome(event, isEmpty), Throwable::printStackTrace));
    }

    private void routeIfHome(MapEvent event, Boolean isEmpty) {
        if (isEmpty) {
            routeFromMap(event);
        } else {
            addressRepo.getCompanyAddress()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onAddressResolvedCurrent, this::handleLocateErrorAlt);
        }
    }

    /**
     * Same steps as onAddressResolved, applied to the stored address.
     */
    private void onAddressResolvedCurrent(AddressVO address) {
        // 设置UI地址状态
        if ((TextUtils.isEmpty(lastAdCode) || address.getAdCode().equals(lastAdCode))
            && (homeState.getCurrentBusiness() != null && !homeState.getCurrentBusiness().isDefault())) {
            view.showAddressLoading(false);
        } else {
            mSubscriptions.add(businessManager.getBusinesses(address.getAdCode())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showAreaResultAlt, this::handleAddressError));
        }

        lastAdCode = address.getAdCode();

        if (isSpecialBusiness && homeState.getUserType() == 0) {
            startCarPolling(address.getLng(), address.getLat()); // 地图选点
        } else {
            view.showStart(address);
        }

        // 设置marker 到中心点
        EventBus.getDefault().post(new MapEvent(200));
    }

    private void showAreaResultAlt(List businessList) {
        businessManager.setBusinesses(businessList);
    }

    private void handleAddressError(Throwable throwable) {
        throwable.printStackTrace();
        view.showAddressLoading(false);
    }

    private void handleLocateErrorAlt(Throwable throwable) {
        view.showAddressLoading(false);
        view.showStart((AddressVO) null);
        addressRepo.setHomeAddress((AddressEntity) null);
    }

    /**
     * SocketEvent类型说明
     * 101---订单被抢
     * 102---订单变动
     * 900---订单取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // 101 leaves WAITING only when the screen is in it; 102 rechecks the order only while
        // waiting; 900 compares the pushed id with homeState's order uuid and on a match shows the
        // ended screen and stops the countdown.
        int type = event.type;
        switch (type) {
            case 101:
                if (homeState.getState() == HomeState.WAITING) {
                    resetOrderState();
                    homeState.exitWaiting();
                } else {
                    Logger.e("ken-->", "MainPresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 102:
                if (homeState.getState() != HomeState.WAITING) break; // no order waited for here
                orderRepo.clearCache(homeState.getOrderUuid());
                mSubscriptions.add(orderRepo
                    .getOrderDetail(homeState.getOrderType(), homeState.getOrderUuid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onOrderReceived, Throwable::printStackTrace));
                break;
            case 900:
                String orderId = (String) event.obj1; //订单id
                if (homeState.getOrderUuid().equals(orderId)) {
                    view.showOrderEnded();
                    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                        countdownSubscription.unsubscribe();
                    }
                }
                break;
        }
    }

    /**
     * Leaves WAITING once the sub-status is anything other than 10100.
     */
    private void onOrderReceived(OrderEntity orderEntity) {
        if (orderEntity.getSubStatus() != 10100) {
            resetOrderState();
            homeState.exitWaiting();
        }
    }

    ////////////////////// 服务事件end///////////////////////////

    ////////////////////// UI事件///////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        // Type 10 starts the countdown; 100 resets state and opens the business named by the
        // String in obj1; 2 hides address loading, resets state and applies the BusinessEntity in
        // obj1; 3 clears the order and shows HOME; 4 and 5 only switch the view; 8 resets the
        // waiting view; 13 hides address loading. Other types are ignored.
        int type = event.type;
        switch (type) {
            case 10:
                startCountdown();
                break;

            case 100:
                homeState.resetState();
                view.openBusiness((String) event.obj1);
                break;

            case 2:
                view.showAddressLoading(false);
                homeState.resetState();
                // resetState runs first, and applyBusiness then reads homeState's state and
                // current business.
                applyBusiness((BusinessEntity) event.obj1);
                break;

            case 3:
                resetOrderState();
                view.showState(HomeState.HOME);
                break;

            case 4:
                view.showState(HomeState.CONFIRM);
                break;

            case 5:
                view.showState(HomeState.WAITING);
                break;

            case 8:
                view.resetWaiting();
                break;

            case 13:
                view.showAddressLoading(false);
                break;

        }
    }
    ////////////////////// UI事件end///////////////////////////

    public void applyPreset(String uuid, int index) {
        // resetOrderState calls this with (null, 0) to clear the preset.
        homeState.setPresetUuid(uuid);
        homeState.setPresetIndex(index);
    }

    /**
     * Identity adapters that let flatMapIterable emit a list's elements one at a time before
     * toList gathers them again.
     */
    private static <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }

    private static <T> Iterable<T> toIterableCopy(List<T> list) {
        return list;
    }
}
