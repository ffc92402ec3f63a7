/*
 * Runs the home screen: a drawer with fixed menu, map and controls fragments, plus one business
 * panel container whose fragment switchFragment swaps by business id. onCreate adds the fixed
 * fragments, starts the socket service, registers push for a stored uuid, prompts when location is
 * off and uploads logs. Each onResume fetches the home order when a location is cached and maps
 * its status to a dialog. It then runs a one-shot GPS check that shows or hides the location
 * dialog. EventBus handlers let other screens open the drawer, switch the panel, close the
 * activity or restore a chartered order.
 */
package anda.travel.passenger.module.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.jpush.JPushHelper;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.module.health.HealthWebFragment;
import anda.travel.passenger.module.aorport_pick_up.AirportPickupFragment;
import anda.travel.passenger.module.buschartered.home.BusCharteredFragment;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.custom_use_car.CustomUserCarFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.controls.HomeControlsFragment;
import anda.travel.passenger.module.home.menu.MenuFragment;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.home.taxi.TaxiFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.module.rent.RentFragment;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.LocationUtil;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.view.dialog.BaseDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class MainActivity extends BaseActivity {
    @BindView(R.id.dl_main) DrawerLayout mDlMain;

    /**
     * Its getState gates the home order fetch, createOrder receives the uuid of a pending order,
     * and Back is delegated to it.
     */
    @Inject HomeUIManager orderManager;
    /**
     * Read through RetrofitRequestTool for the stored uuid, used for push registration, and the
     * token, used for the socket event.
     */
    @Inject SpHelper prefs;
    @Inject OrderRepository orderApi;
    @Inject UserRepository accountRepository;
    /**
     * isLocationCached gates the order fetch in onResume; choosing to ignore the GPS prompt saves
     * (0, 0) here.
     */
    @Inject AddressRepository tripRepository;
    @Inject BusinessManager mapHelper;

    /**
     * Panel fragments are created on first use and then kept, so switching back reuses the same
     * instance. onAttachFragment refills several of these fields when fragments are attached
     * again.
     */
    private MenuFragment menuFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment homeControlsFragment;
    private TaxiFragment taxiHelper;
    private SpecialHomeFragment specialHomeFragment;
    private BusCharteredFragment busCharteredFragment;
    private BusTransportFragment busTransportFragment;
    private CustomUserCarFragment customUserCarFragment;
    /**
     * The two airport business ids each get their own instance, each built with its own id.
     */
    private AirportPickupFragment airportPickupFragment, airportPickupAltFragment;
    private RentFragment rentFragment;
    private HealthWebFragment moduleFragment;
    /**
     * Holds only the upcoming-trip dialog from showComingOrderDialog.
     */
    private BaseDialog appDialog;

    /**
     * One slot shared by the pending, ongoing and unpaid order dialogs; each new one dismisses the
     * previous. While this dialog is showing, updateLocationDialog does not open the location
     * dialog.
     */
    private BaseDialog waitingDialog;
    private BaseDialog locationDialog;

    /**
     * The GPS check started in onResume and cancelled in onStop.
     */
    private Subscription orderSubscription;
    private Subscription homeOrderSubscription;

    /**
     * Returns false to the base class; this activity starts SocketService itself in onCreate and
     * checks it again in onResume.
     */
    @Override protected boolean checkServiceOnCreate() {
        return false;
    }

    /**
     * context must be an Activity, because it is cast to call overridePendingTransition(0, 0),
     * which shows the screen with no transition. Any other Context throws ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        // On a fresh instance these fields are null. When the activity is recreated,
        // super.onCreate restores the saved fragments and onAttachFragment fills the fields first,
        // so these checks keep a second copy from being added.
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }
        if (homeControlsFragment == null) {
            homeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, homeControlsFragment);
        }
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapMode.HOME, 100);
            replaceFragment(R.id.fl_map_container, mapFragment);
        }

        SocketService.startService(this);

        // Below API 21, the drawer is laid out without fitting system windows and without clipping
        // to its padding.
        if (Build.VERSION.SDK_INT < 21) {
            mDlMain.setFitsSystemWindows(false);
            mDlMain.setClipToPadding(false);
        }
        if (!TextUtils.isEmpty(RetrofitRequestTool.getUuid(prefs))) {
            JPushHelper.register(this, RetrofitRequestTool.getUuid(prefs));// 注册JPush设备
        }
        checkLocationSetting();
        // logRecordRepository is the field inherited from BaseActivity.
        logRecordRepository.uploadLogs();
    }

    /**
     * 检测定位是否开启
     */
    private void checkLocationSetting() {
        boolean locationEnabled = LocationUtil.isLocationEnabled(this);
        // This only prompts. The left button just dismisses, and the right one dismisses and opens
        // the system location source settings with request code 0.
        if (!locationEnabled) {
            new TwoButtonDialog(this, null, "打开GPS、WLAN和移动网络提升定位精准度，现在开启？", "暂不开启",
                    "去设置")
                    .cancelable(true)
                    .setLeftListener(MainActivity::dismissDialog)
                    .setRightListener(this::openLocationSettings)
                    .show();
        }
    }

    private static void dismissDialog(BaseDialog dialog) {
        dialog.dismiss();
    }

    private void openLocationSettings(BaseDialog confirmDialog) {
        confirmDialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }

    /**
     * Cancels the GPS check that subscribeOrderStatus started in onResume; the home order fetch is
     * cancelled only in onDestroy.
     */
    @Override protected void onStop() {
        super.onStop();
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
    }

    /**
     * Runs on every return to the screen, so the order dialogs and the location dialog are
     * re-evaluated after the user visits settings or an order detail.
     */
    @Override protected void onResume() {
        super.onResume();
        if (tripRepository.isLocationCached()) {
            checkOrderStatus();// 获取首页数据
        }
        subscribeOrderStatus();// 检测GPS
        SocketService.checkServiceWithStart(this);
        // SocketEvent(1) is posted only when a token is stored.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(prefs))) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
    }

    // ========================
    // 订单
    // ========================

    private void checkOrderStatus() {
        // While the home UI is in CONFIRM or WAITING, the fetch is skipped and any dialog in
        // waitingDialog is dismissed instead.
        if (orderManager.getState() != HomeState.CONFIRM && orderManager.getState() != HomeState.WAITING) {
            homeOrderSubscription = orderApi.fetchHomeOrder()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::handleOrderStatus, MainActivity::logOrderStatusError);
        } else if (waitingDialog != null) waitingDialog.dismiss();
    }

    /**
     * Status mapping: null or 9 means no order and clears waitingDialog; 1 pending, 2 ongoing, 3
     * unpaid and 4 upcoming each open their own dialog; any other value changes nothing. For
     * example, status 3 for order A opens the unpaid dialog, whose pay button opens A's detail
     * screen.
     */
    private void handleOrderStatus(HomeOrderEntity orderEntity) {
        // 无订单
        boolean noOrder = orderEntity == null || orderEntity.getStatus() == 9;
        if (noOrder) {
            if (waitingDialog != null) waitingDialog.dismiss();
            return;
        }
        switch (orderEntity.getStatus()) {
            case 1:
                showWaitingOrderDialog(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
                break;
            case 2:
                showOngoingOrderDialog(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
                break;
            case 3:
                showUnpaidOrderDialog(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
                break;
            case 4:
                showComingOrderDialog(orderEntity.getOrderUuid(), orderEntity.getEntBusiUuid());
                break;
            default:
                break;
        }
    }

    /**
     * Errors are only logged; existing dialogs stay as they were.
     */
    private static void logOrderStatusError(Throwable e) {
        Logger.e("bin-->", "MainActivity#requestOrderStatus(): " + e);
    }

    /** 即将用车: 马上出发 */
    private void showComingOrderDialog(final String orderUuid, String entBusiUuid) {
        // This dialog lives in appDialog, not waitingDialog, so it can appear next to an order
        // dialog and does not hold back the location prompt.
        if (appDialog != null) appDialog.dismiss();
        appDialog = new TwoButtonDialog(this,
                getString(R.string.dialog_content_comming_order),
                getString(R.string.dialog_title_comming_order),
                "我知道了",
                getString(R.string.enter_trip))
                .setLeftListener(BaseDialog::dismiss)
                .setRightListener(dialog -> this.goToOrderDetail(entBusiUuid, orderUuid, dialog));
        // Not cancelable: the user must pick one of the buttons.
        appDialog.setCancelable(false);
        appDialog.show();
    }

    private void goToOrderDetail(String entBusiUuid, String orderUuid, BaseDialog dialog) {
        // Switches the panel before opening the detail screen, so returning lands on the panel for
        // the id ending 0002. switchFragment has no case for that id, so it shows
        // SpecialHomeFragment.
        showFragmentFor("ENTBUSINESS100000000000000000002");
        OrderDetailActivity.start(this, entBusiUuid, orderUuid);
        dialog.dismiss();
    }

    /** 待确认 */
    public void showWaitingOrderDialog(String orderUuid, String entBusiUuid) {
        if (waitingDialog != null) waitingDialog.dismiss();
        waitingDialog = new ConfirmDialog(this, null, getString(R.string.dialog_title_has_waiting_order),
                getString(R.string.enter_trip))
                .setConfirmListener(dialog -> confirmOrder(entBusiUuid, orderUuid, dialog));
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    private void confirmOrder(String entBusiUuid, String orderUuid, BaseDialog dialog) {
        // Every branch calls createOrder with the same uuid. Only the id ending 0001 selects the
        // taxi panel; every other id, including unknown ones, selects the 0002 panel, which is
        // SpecialHomeFragment. entBusiUuid must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (entBusiUuid) {
            case "ENTBUSINESS100000000000000000001":
                showFragmentFor("ENTBUSINESS100000000000000000001");
                orderManager.createOrder(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000002":
                showFragmentFor("ENTBUSINESS100000000000000000002");
                orderManager.createOrder(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000003":
                showFragmentFor("ENTBUSINESS100000000000000000002");
                orderManager.createOrder(orderUuid);
                break;
            case "ENTBUSINESS100000000000000000004":
                showFragmentFor("ENTBUSINESS100000000000000000002");
                orderManager.createOrder(orderUuid);
                break;
            default:
                showFragmentFor("ENTBUSINESS100000000000000000002");
                orderManager.createOrder(orderUuid);
                break;
        }
        dialog.dismiss();
    }

    /** 使用中 */
    private void showOngoingOrderDialog(String orderUuid, String entBusiUuid) {
        if (waitingDialog != null) waitingDialog.dismiss();
        waitingDialog = new ConfirmDialog(this, null, getString(R.string.dialog_title_has_ongoing_order),
                getString(R.string.continue_trip))
                .setConfirmListener(dialog -> continueOrder(entBusiUuid, orderUuid, dialog));
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * Unlike goToOrderDetail, this leaves the current panel unchanged.
     */
    private void continueOrder(String entBusiUuid, String orderUuid, BaseDialog dialog) {
        dialog.dismiss();
        OrderDetailActivity.start(this, entBusiUuid, orderUuid);
    }

    /** 未支付 */
    public void showUnpaidOrderDialog(String orderUuid, String entBusiUuid) {
        if (waitingDialog != null) waitingDialog.dismiss();
        // setCancelable(false) is not called here, unlike the pending and ongoing dialogs, so this
        // dialog keeps BaseDialog's default.
        waitingDialog = new TwoButtonDialog(this, "订单未支付", getString(R.string.dialog_title_has_paying_order),
                getString(R.string.continue_know), getString(R.string.continue_pay))
                .setRightListener(dialog -> openOrderDetail(entBusiUuid, orderUuid, dialog))
                .setLeftListener(BaseDialog::dismiss);
        waitingDialog.show();
    }

    private void openOrderDetail(String entBusiUuid, String orderUuid, BaseDialog dialog) {
        OrderDetailActivity.start(this, entBusiUuid, orderUuid);
        dialog.dismiss();
    }

    // ======================
    // GPS
    // ======================

    private void showLocationClosedDialog() {
        if (locationDialog != null) locationDialog.dismiss();
        String appName = getString(R.string.app_name);
        // The app name fills both format arguments of location_close_content.
        String locationClose = getString(R.string.location_close_content, appName, appName);
        locationDialog = new TwoButtonDialog(this, getString(R.string.location_close), locationClose,
                getString(R.string.location_close_ignore), getString(R.string.location_close_enable))
                .setLeftListener(this::ignoreError)
                .setRightListener(this::openMyLocation);
        locationDialog.setCancelable(true);
        locationDialog.show();
    }

    /**
     * Choosing to ignore stores (0, 0) as the location and posts MapEvent 104 with MY_LOCATION.
     */
    private void ignoreError(BaseDialog dialog) {
        dialog.dismiss();
        tripRepository.saveLocation(new LatLng(0, 0));
        EventBus.getDefault().post(
                new MapEvent(104, LocationVO.LocationVOType.MY_LOCATION));
    }

    /**
     * Error handler for the GPS check: failures are dropped and no dialog changes.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * Opens this app's own details page in system settings through a package: URI, not the
     * location source page that checkLocationSetting uses. NEW_TASK starts it in its own task.
     */
    private void openMyLocation(BaseDialog dialog) {
        dialog.dismiss();
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Observable.just emits a single item, so GPS is checked once per onResume rather than polled.
     * The true/false result drives updateLocationDialog.
     */
    private void subscribeOrderStatus() {
        orderSubscription = Observable.just("")
                .compose(RxSchedulers.applySchedulers())
                .map(this::checkLocationEnabled)
                .subscribe(this::updateLocationDialog, MainActivity::ignoreError);
    }

    /** True when location is off, which the dialog below is about. */
    private Boolean checkLocationEnabled(String string) {
        return !NetworkUtil.isGpsEnabled(this);
    }

    /**
     * On true (GPS off), shows the location dialog unless an order dialog in waitingDialog is
     * showing, because that dialog takes precedence. On false, closes the location dialog if one
     * exists. Example: with GPS off while the unpaid dialog is up, nothing more appears until the
     * next resume.
     */
    private void updateLocationDialog(Boolean aBoolean) {
        if (aBoolean) {
            boolean isWaitingShowing = waitingDialog != null && waitingDialog.isShowing();
            if (!isWaitingShowing) showLocationClosedDialog();
        } else if (locationDialog != null) locationDialog.dismiss();
    }

    // =========================
    // Event bus
    // =========================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        // Handles types 1, 2, 13 and 7. Others fall through, including the 12 that switchFragment
        // posts, so that post does not re-enter here. For 2 and 13, obj1 must be a BusinessEntity
        // or null; null only refreshes the map.
        switch (event.type) {
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2:
            case 13:
                orderManager.refreshMapView();
                BusinessEntity business = (BusinessEntity) event.obj1;
                if (business != null) {
                    switchFragment(business.getEntBusiUuid(), business.getUuid());
                }
                break;
            case 7:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusCharteredEvent(BusCharteredEvent event) {
        // A null obj1 drops every event type. What obj1 holds depends on the type: 7012 carries a
        // BusinessEntity, 7013 an order uuid String, and 7011 the order uuid handed to
        // createOrder.
        if (event.obj1 == null) return;
        switch (event.type) {
            case 7011:// 恢复包车订单
                orderApi.fetchHomeOrder()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(order -> handleCharteredOrder(event, order), MainActivity::logCharteredError);
                break;
            case 7012:
                switchFragment(((BusinessEntity) event.obj1).getEntBusiUuid(), ((BusinessEntity) event.obj1).getUuid());
                break;
            case 7013:
                OrderDetailActivity.start(this, "ENTBUSINESS100000000000000000002", (String) event.obj1);
                break;
            default:
                break;
        }
    }

    /**
     * Only status 1 acts, and it uses the uuid from the event rather than the fetched order's. 9
     * or null clears waitingDialog, and other statuses do nothing.
     */
    private void handleCharteredOrder(BusCharteredEvent event, HomeOrderEntity orderEntity) {
        boolean noOrder = orderEntity == null || orderEntity.getStatus() == 9;
        if (noOrder) {
            if (waitingDialog != null) waitingDialog.dismiss();
            return;
        }
        switch (orderEntity.getStatus()) {
            case 1:
                showFragmentFor("ENTBUSINESS100000000000000000002");
                orderManager.createOrder((String) event.obj1);
                break;
        }
    }

    private static void logCharteredError(Throwable e) {
        Logger.e("bin-->", "MainActivity#requestOrderStatus(): " + e);
    }

    /**
     * Passes an empty business uuid, which matters only where a panel is built for the first time.
     */
    public void showFragmentFor(String entBusiUuid) {
        switchFragment(entBusiUuid, "");
    }

    /**
     * Every panel goes into fl_home_car_container through replaceFragment, so only one shows at a
     * time. businessUuid is used only when the chartered or airport fragment is first built; later
     * calls reuse the cached instance and ignore a new value. Unknown ids, including the one
     * ending 0002, show SpecialHomeFragment.
     */
    public void switchFragment(String entBusiUuid, String businessUuid) {
        switch (entBusiUuid) {
            case "ENTBUSINESS100000000000000000006":
                if (busCharteredFragment == null) {
                    busCharteredFragment = BusCharteredFragment.newInstance(businessUuid);
                }
                // false hides a home element for dedicated panels; the map panels (taxi and the
                // default) post true.
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, busCharteredFragment);
                break;
            case "ENTBUSINESS100000000000000000004":
                if (busTransportFragment == null) {
                    busTransportFragment = BusTransportFragment.newInstance();
                }
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, busTransportFragment);
                break;
            case "ENTBUSINESS100000000000000000008":
                if (customUserCarFragment == null) {
                    customUserCarFragment = CustomUserCarFragment.newInstance();
                }
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, customUserCarFragment);
                break;
            case "ENTBUSINESS100000000000000000007":
                if (rentFragment == null) {
                    rentFragment = RentFragment.newInstance();
                }
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, rentFragment);
                break;
            case "ENTBUSINESS100000000000000000009":
                if (airportPickupFragment == null) {
                    airportPickupFragment = AirportPickupFragment.newInstance(entBusiUuid, businessUuid);
                }
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, airportPickupFragment);
                break;
            case "ENTBUSINESS100000000000000000010":
                if (airportPickupAltFragment == null) {
                    airportPickupAltFragment = AirportPickupFragment.newInstance(entBusiUuid, businessUuid);
                }
                EventBus.getDefault().post(new HomeUIEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, airportPickupAltFragment);
                break;
            case "ENTBUSINESS100000000000000000001":
                if (taxiHelper == null) {
                    taxiHelper = TaxiFragment.newInstance();
                }
                EventBus.getDefault().post(new HomeUIEvent(12, true));
                replaceFragment(R.id.fl_home_car_container, taxiHelper);
                break;
            default:
                if (specialHomeFragment == null) {
                    specialHomeFragment = SpecialHomeFragment.newInstance();
                }
                EventBus.getDefault().post(new HomeUIEvent(12, true));
                replaceFragment(R.id.fl_home_car_container, specialHomeFragment);
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A home-order answer still on its way would show its dialog on this closed screen.
        if (homeOrderSubscription != null) homeOrderSubscription.unsubscribe();
        // Dialogs are dismissed so none stays attached to the destroyed window.
        if (appDialog != null) appDialog.dismiss();
        if (waitingDialog != null) waitingDialog.dismiss();
        if (locationDialog != null) locationDialog.dismiss();
    }

    /**
     * super is not called, so Back never closes this activity directly; HomeUIManager decides what
     * it does.
     */
    @Override public void onBackPressed() {
        orderManager.onBackPressed();
    }

    /**
     * Rebinds fields for fragments the FragmentManager attaches, including those it restores, so
     * the cached references match what is on screen. Types without a branch here are not rebound.
     */
    @Override public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
        if (fragment instanceof HomeControlsFragment) {
            homeControlsFragment = (HomeControlsFragment) fragment;
        }
        if (fragment instanceof SpecialHomeFragment) {
            specialHomeFragment = (SpecialHomeFragment) fragment;
        }
        if (fragment instanceof BusCharteredFragment) {
            busCharteredFragment = (BusCharteredFragment) fragment;
        }
        if (fragment instanceof BusTransportFragment) {
            busTransportFragment = (BusTransportFragment) fragment;
        }
        if (fragment instanceof HealthWebFragment) {
            moduleFragment = (HealthWebFragment) fragment;
        }
        if (fragment instanceof CustomUserCarFragment) {
            customUserCarFragment = (CustomUserCarFragment) fragment;
        }
    }
}
