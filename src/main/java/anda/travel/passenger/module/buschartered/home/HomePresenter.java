/*
 * Drives the bus-charter booking screen. On subscribe it loads a company address as the origin and
 * a stored current address as the destination. It plans a driving route to get distance and
 * duration, and then asks the server for a fare estimate for the chosen car type. It submits the
 * order after refreshing the passenger's details. Car type, departure time, charter days and
 * busiUuid are set by the view and read by both the estimate and the order; submitOrder waits
 * until planRoute has filled planTrip and planTime, and all results and failures are reported
 * through the View.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.params.BusCharteredParams;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter implements BusCharteredContract.Presenter {
    public final UserRepository userRepository;
    public final AddressRepository addressRepository;
    private BusCharteredContract.View view;
    /**
     * Origin used for estimates. It is filled from the company address on subscribe or through
     * setOriginAddress; locate does not change it.
     */
    private AddressEntity originAddress;
    /**
     * Destination read from the stored current address; null when none is stored or the stored
     * value maps to null.
     */
    private AddressEntity destAddress;
    private final GuideForwardingRepository guideRepository;
    private CarTypeEntity carType;
    private long departTime;
    public HomeUIManager homeUIManager;
    public LocationManager locationManager;
    private final UserLocationParams locationParams;
    /**
     * Distance and duration from the last route result, derived in onRouteResult. Both are 0 while
     * a route is pending, and a 0 in either one blocks submitOrder.
     */
    private double planTrip = 0;
    private int planTime = 0;

    @Inject
    SpHelper userManager;
    private RepositoryProxy repositoryProxy;
    private double charterDays;
    private String busiUuid;

    @Inject
    public HomePresenter(BusCharteredContract.View view,
                         GuideForwardingRepository guideRepository,
                         AddressRepository addressRepository,
                         UserRepository userRepository,
                         LocationManager locationManager,
                         HomeUIManager homeUIManager,
                         UserLocationParams locationParams,
                         RepositoryProxy repositoryProxy) {
        this.view = view;
        this.locationManager = locationManager;
        this.guideRepository = guideRepository;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.homeUIManager = homeUIManager;
        this.locationParams = locationParams;
        this.repositoryProxy = repositoryProxy;
    }

    @Override
    public AddressEntity getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(AddressEntity originAddress) {
        this.originAddress = originAddress;
    }

    @Override
    public void subscribe() {
        loadCompanyAddress();
        loadDestAddress();
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void requestPrice() {
        // When any input is missing, the view shows the estimate-failed state and no request is
        // made.
        if (!isEstimateReady()) {
            view.showEstimateFailed();
            return;
        }
        HashMap<String, Object> params = buildEstimateParams(originAddress, destAddress);

        // Loading is shown when the request subscribes and hidden after it completes or fails.
        mSubscriptions.add(userRepository
                .estimateFare(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onFareLoaded, this::onEstimateError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();;
    }

    private void onFareLoaded(final String json) {
        // Reads the car type at response time, so a setCarType call made while the request is in
        // flight changes which fare entry is parsed.
        parseFare(json, carType.getUuid());
    }

    private void onEstimateError(Throwable error) {
        view.showError();
        view.hideLoadingView();
        KLog.e(error);
    }

    private boolean isEstimateReady() {
        // Zero counts as unset for charterDays and departTime, so a departure time of 0 also
        // blocks the estimate.
        return originAddress != null && destAddress != null && charterDays != 0&& departTime != 0&& carType != null;
    }

    @NonNull
    private HashMap<String, Object> buildEstimateParams(AddressEntity origin, AddressEntity dest) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("busiUuid", busiUuid);
        params.put("planTrip", planTrip);
        params.put("planTime", planTime);
        params.put("typeTime", 2);
        params.put("originLng", origin.getLng());
        params.put("originLat", origin.getLat());
        params.put("destLng", dest.getLng());
        params.put("destLat", dest.getLat());
        params.put("charterDays", charterDays);
        params.put("orderType", 3);//特殊包租的订单类型
        return params;
    }


    private void parseFare(String json, String carTypeUuid) {
        // The response is a JSON object keyed by car type uuid, and only the entry for the
        // selected type is parsed. For example, with {"a1":{...},"b2":{...}} and uuid b2, the b2
        // object becomes the fare. A null result falls to the estimate-failed branch.
        FareEntity fare = JSON.parseObject(JSON.parseObject(json).getString(carTypeUuid), FareEntity.class);

        if (fare != null) {
            // Only an isDenominated value of 2 shows the fare; any other value is shown as a
            // failed estimate.
            if (fare.getIsDenominated()==2) {
                view.showFare(fare);
            } else {
                view.showEstimateFailed();
            }
        } else {
            view.showEstimateFailed();
        }
    }

    @Override
    public void submitOrder(BusCharteredParams orderParams) {
        // Blocks ordering until onRouteResult has filled both values. A route whose duration is
        // under 60 also leaves planTime at 0 and keeps ordering blocked.
        if (planTrip == 0 || planTime == 0){
            view.toast("正在获取预估距离和时间吗，请稍后下单");
            return;
        }
        // Order fields are put into the map returned by getLocParamsBuilder, and each put replaces
        // any entry with the same key.
        final HashMap locParamsBuilder = locationParams.getLocParamsBuilder();

        locParamsBuilder.put("typeTime",orderParams.getTypeTime());

        // driverUuid is sent only when the caller chose a driver; whether it is present also
        // decides if onOrderPlaced posts the event.
        if (!TextUtils.isEmpty(orderParams.getDriverUuid())) {
            locParamsBuilder.put("driverUuid", orderParams.getDriverUuid());
        }
        locParamsBuilder.put("origin", orderParams.getOrigin());
        locParamsBuilder.put("originTitle", orderParams.getOriginTitle());
        locParamsBuilder.put("originCity", orderParams.getOriginCity());
        locParamsBuilder.put("originAdcode", orderParams.getOriginAdcode());
        locParamsBuilder.put("originLng", orderParams.getOriginLng());
        locParamsBuilder.put("originLat", orderParams.getOriginLat());
        locParamsBuilder.put("dest", orderParams.getDest());
        locParamsBuilder.put("destTitle", orderParams.getDestTitle());
        locParamsBuilder.put("destCity", orderParams.getDestCity());
        locParamsBuilder.put("destAdcode", orderParams.getDestAdcode());
        locParamsBuilder.put("destLng", orderParams.getDestLng());
        locParamsBuilder.put("destLat", orderParams.getDestLat());
        locParamsBuilder.put("departTime", orderParams.getDepartTime());
        locParamsBuilder.put("vehLvUuid", orderParams.getVehLvUuid());
        locParamsBuilder.put("channel", orderParams.getChannel());
        locParamsBuilder.put("planTrip",planTrip);
        locParamsBuilder.put("planTime",planTime);
        locParamsBuilder.put("busiUuid",busiUuid);
        locParamsBuilder.put("charterDays",charterDays);
        locParamsBuilder.put("orderType", 3);//特殊包租的订单类型

        // The passenger is refreshed first so the order carries the current name and mobile; if
        // the refresh fails, no order is sent and a network error is shown.
        mSubscriptions.add(userRepository.refreshPassenger()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(passenger -> placeOrder(locParamsBuilder, orderParams, passenger),
                        this::onUserError));
    }

    private void placeOrder(HashMap params, BusCharteredParams orderParams,
                            PassengerEntity passenger) {
        // A null passenger skips the order without telling the view.
        if (passenger != null) {
            // Falls back to the nickname when the real name is empty or null.
            params.put("actualName", !TextUtils.isEmpty(passenger.getActualName()) ?
                    passenger.getActualName() : passenger.getNickname());
            params.put("actualMobile", passenger.getMobile());
            guideRepository.createOrder(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(e -> onOrderPlaced(orderParams, e),
                            this::onOrderError);
        }
    }

    private void onOrderPlaced(BusCharteredParams orderInfo, OrderEntity order) {
        if (TextUtils.isEmpty(orderInfo.getDriverUuid()))
            EventBus.getDefault().post(new BusCharteredEvent(7011, order.getUuid()));
        view.showOrderSuccess();

    }

    private void onOrderError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError err = (RequestError) error;
            // This return code shows the server's own message and switches the view to its empty
            // state instead of the generic network error.
            if (err.getReturnCode() == 32001) {
                view.toast(err.getMsg());
                view.showEmptyState();
                return;
            }
        }

        showNetworkError(error, R.string.network_error, view);
    }

    private void onUserError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void planRoute(LatLonPoint origin, LatLonPoint destination) {
        // Clearing the old values first keeps submitOrder blocked until this route's result
        // arrives.
        planTrip = 0;
        planTime = 0;
        mSubscriptions.add(locationManager.searchDriveRoute(origin, destination)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onRouteResult, this::onRouteError));
    }

    private void onRouteResult(DriveRouteResult result) {
        // Only the first returned path is used.
        DrivePath drivePath = result.getPaths().get(0);
        float duration = drivePath.getDuration();
        double distance = drivePath.getDistance();
        // planTrip is distance / 1000, and planTime casts duration to int before the integer
        // division. For example, distance 12500 and duration 1830.7 give planTrip 12.5 and
        // planTime 1830 / 60 = 30.
        planTrip = distance / 1000;
        planTime = (int) duration / 60;
        // The estimate is requested only once the route is known, so it carries the new distance
        // and time; requestPrice still checks the other inputs.
        requestPrice();
    }

    private void onRouteError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void setCharterDays(double days) {
        this.charterDays = days;
    }

    @Override
    public void loadCarTypes() {
        // Car types are fetched for the business currently selected in HomeUIManager.
        // flatMapIterable followed by toList flattens every emitted list into one list, which is
        // delivered once the source completes.
        mSubscriptions.add(userRepository
                .getCarTypes(homeUIManager.getCurrentBusiness().getUuid())
                .flatMapIterable(k -> k)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCarTypesLoading)
                .doAfterTerminate(this::hideCarTypesLoading)
                .subscribe(this::showCarTypes, this::onCarTypesError));
    }

    private void showCarTypesLoading() {
        view.showLoadingView(false);
    }

    private void hideCarTypesLoading() {
        view.hideLoadingView();
    }

    private void showCarTypes(List<CarTypeEntity> list) {
        view.showCarTypes(list);
    }

    private void onCarTypesError(Throwable error) {
        // Hides the loading view here as well as in doAfterTerminate, and uses a literal message
        // rather than a string resource.
        showNetworkError(error, "加载车型失败", view);
        view.hideLoadingView();
    }

    /**
     * Sets originAddress and shows it only when a non-null address arrives; on failure the origin
     * keeps its previous value.
     */
    public void loadCompanyAddress() {
        addressRepository.getCompanyAddress()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCompanyAddressLoaded, this::onCompanyAddressError);
    }

    private void onCompanyAddressLoaded(final AddressVO addr) {
        if (addr != null) {
            originAddress = addr.toEntity();
            view.showOrigin(originAddress);
        }
    }

    private void onCompanyAddressError(Throwable error) {
        showNetworkError(error, R.string.locate_error, view);
    }

    public void loadDestAddress() {
        mSubscriptions.add(addressRepository.getCurrentAddress()
                .isEmpty()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onDestAddressChecked));
    }

    /**
     * true clears the destination. false reads it again from getCurrentAddress and shows it.
     */
    private void onDestAddressChecked(Boolean destNotCached) {
        if (destNotCached) {
            destAddress = null;
            view.showDestination(null);
        } else {
            addressRepository.getCurrentAddress()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onDestAddressLoaded);
        }
    }

    private void onDestAddressLoaded(AddressVO addr) {
        // Both branches keep destAddress and the displayed destination in step.
        if (addr == null) {
            destAddress = null;
            view.showDestination(null);
        } else {
            destAddress = addr.toEntity();
            view.showDestination(addr.toEntity());
        }
    }

    @Override
    public void locate() {
        mSubscriptions.add(locationManager.locate()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onLocated, this::onLocateError));
    }

    private void onLocated(AddressVO addr) {
        // Shows the located address as the origin and saves it as the current address, but leaves
        // originAddress unchanged, so getOriginAddress and estimates keep the previous origin.
        if (addr != null) {
            view.showOrigin(addr.toEntity());
            addressRepository.saveCurrentAddress(addr.toEntity());
        }
    }

    private void onLocateError(Throwable error) {
        showNetworkError(error, R.string.locate_error, view);
    }

    public AMapLocation getCurrentLocation() {
        return locationManager.getLastLocation();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a non-empty token read through the injected SpHelper.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken(userManager));
    }

    @Override
    public void setCarType(CarTypeEntity carType) {
        this.carType = carType;
    }

    @Override
    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    @Override
    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    @Override
    public void loadSysConfig() {
        // Failures are only printed, and the view is not told.
        mSubscriptions.add(repositoryProxy.getSysConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onSysConfigLoaded, Throwable::printStackTrace));
    }

    private void onSysConfigLoaded(SysConfigEntity entity) {
        // A null config is ignored, so the view keeps whatever config it already shows.
        if (entity != null)
            view.showSysConfig(entity);
    }
}
