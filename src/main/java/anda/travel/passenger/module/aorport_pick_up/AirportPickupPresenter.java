/*
 * Runs the pickup booking screen in one of two modes chosen by airportPickup. Pickup mode keeps
 * its start and end in originAddress and destAddress, while the other mode uses cityOriginAddress
 * and cityDestAddress, and getActiveOrigin and getActiveDest pick the pair for the current mode.
 * Addresses come from locating (an address, then the first site for its adCode) and from EventBus
 * events, while the view sets the car type, depart time and business codes. planRoute stores the
 * driving distance and time and then calls queryFare, which stores planFare, isValuation and
 * benefitUuid; submitOrder sends all of these to createOrder, so route and fare should run before
 * submitting. Every Rx subscription here is added to the inherited mSubscriptions.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BaseEvent;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.StringUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirportPickupPresenter extends BasePresenter implements AirportPickupContract.AirportPresenterContract {
    /**
     * Field-injected after the constructor has run, so it is still null inside the constructor; it
     * supplies the token and phone used for login checks.
     */
    @Inject SpHelper sp;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AddressRepository addressRepository;
    private final LocationManager locationManager;
    final HomeUIManager homeUIManager;
    private final UserLocationParams userLocationParams;

    private final RepositoryProxy configRepository;

    /**
     * Epoch value sent both in the fare request and in the order; stays 0 until setDepartTime is
     * called.
     */
    private long departTime;
    private String entBusiCode;
    /**
     * Passed to getCarTypes, to the fare estimate and to createOrder; it is null until setBusiUuid
     * is called.
     */
    private String busiUuid;
    CarTypeEntity carType;
    /**
     * Last located address; its adCode chooses which sites load, and its adCode and city are
     * copied onto the site address built from them.
     */
    private AddressVO locationVO;

    /**
     * Start and end used when airportPickup is true.
     */
    private AddressEntity originAddress;
    private AddressEntity destAddress;
    /**
     * Start and end used when airportPickup is false.
     */
    private AddressEntity cityOriginAddress;
    private AddressEntity cityDestAddress;


    private String carTypeUuid;
    /**
     * Kilometres, and planTime below is milliseconds, both set only by onRouteResult; they stay 0
     * if no route was planned, and queryFare sends them as they are.
     */
    private float planDistance;
    private long planTime;
    /**
     * planFare, isValuation and benefitUuid change only when a fare with getIsDenominated() == 2
     * arrives; otherwise they keep earlier values, which go into the order.
     */
    private double planFare;
    private int isValuation;
    //  优惠券ID
    private String benefitUuid;
    private PassengerEntity passenger;
    /**
     * Defaults to pickup mode until setAirportPickup changes it.
     */
    private boolean airportPickup = true;
    private AirportPickupContract.AirportPickupView view;
    /**
     * Sent to loadSites and chooses the submit prompt; it is 0 until setTransportType is called.
     */
    private int transportType;

    @Inject
    public AirportPickupPresenter(AirportPickupContract.AirportPickupView view,
                                  OrderRepository orderRepository,
                                  UserRepository userRepository,
                                  AddressRepository addressRepository,
                                  LocationManager locationManager,
                                  HomeUIManager homeUIManager,
                                  UserLocationParams userLocationParams,
                                  RepositoryProxy configRepository) {

        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.addressRepository = addressRepository;
        this.locationManager = locationManager;
        this.homeUIManager = homeUIManager;
        this.userLocationParams = userLocationParams;
        this.configRepository = configRepository;
    }


    @Override
    public void locateCurrentAddress() {
        // Locates only while the slot a found site would fill is still empty (originAddress in
        // pickup mode, cityDestAddress otherwise), so an address already chosen is not replaced.
        // The address from getCompanyAddress is mapped to an AddressVO before onLocated gets it.
        if ((this.airportPickup && this.originAddress == null) || (!this.airportPickup && this.cityDestAddress == null)) {
            this.mSubscriptions.add(this.addressRepository.getCompanyAddress()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(AirportPickupPresenter.this::onLocated, AirportPickupPresenter.this::onLocateError));
        }
    }

    private void onLocated(AddressVO locationVO) {
        this.locationVO = locationVO;
        // The located address becomes cityOriginAddress, whatever the mode, unless one is already
        // set, while the first site found later fills the active slot.
        if (this.cityOriginAddress == null) {
            this.cityOriginAddress = locationVO.toEntity();
        }
        // The site search always runs after locating, using the located adCode and the current
        // transportType.
        searchSites(this.locationVO.getAdCode(), transportType);
    }

    private void onLocateError(Throwable e) {
        this.showNetworkError(e, R.string.locate_error, view);
    }

    private void searchSites(String adCode, int transportType) {
        // doOnSubscribe shows the loading view, and doAfterTerminate hides it after both success
        // and error.
        this.mSubscriptions.add(this.configRepository.loadSites(adCode, transportType).compose(RxSchedulers.applySchedulers()).doOnSubscribe(AirportPickupPresenter.this::showSearchLoading).doAfterTerminate(AirportPickupPresenter.this::hideSearchLoading).subscribe(AirportPickupPresenter.this::onSitesLoaded, AirportPickupPresenter.this::onSearchError));
    }

    private void showSearchLoading() {
        view.showLoadingView(false);
    }

    private void hideSearchLoading() {
        view.hideLoadingView();
    }

    /**
     * Uses only the first site; a null or empty list leaves addresses and view untouched. The site
     * name fills title, addressTitle and address, so an order started from it sends that name as
     * both origin and originTitle.
     */
    private void onSitesLoaded(List<? extends SiteEntity> sites) {
        if (sites != null && sites.size() > 0) {
            SiteEntity site0 = sites.get(0);
            AddressEntity entity = new AddressEntity();
            entity.setTitle(site0.getName());
            entity.setAddressTitle(site0.getName());
            entity.setAddress(site0.getName());
            entity.setLat(site0.getSiteLat());
            entity.setLng(site0.getSiteLng());
            // Without a located address, adCode and city stay unset, and submitOrder then sends
            // empty strings for them.
            if (locationVO != null) {
                entity.setAdCode(this.locationVO.getAdCode());
                entity.setCity(this.locationVO.getCity());
            }

            // In pickup mode the site becomes the start; in the other mode it becomes the end.
            if (airportPickup) {
                originAddress = entity;
                view.showStartAddress(entity);
            } else {
                cityDestAddress = entity;
                view.showEndAddress(entity);
            }
        }
    }

    private void onSearchError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }


    @Override
    public AddressVO getLocationVO() {
        return locationVO;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }


    @Override
    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }


    @Override
    public boolean isLoggedIn() {
        // Logged in means a non-empty token is stored in sp.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken(sp));
    }

    @Override
    public void loadServiceSites() {
        // flatMapIterable followed by toList collects the emitted car types into one list for the
        // view. On error, onSitesError only hides the loading view and shows no message.
        this.mSubscriptions.add(this.userRepository.getCarTypes(this.busiUuid).flatMapIterable(list -> list).toList().compose(RxSchedulers.applySchedulers()).doOnSubscribe(AirportPickupPresenter.this::showSitesLoading).doAfterTerminate(AirportPickupPresenter.this::hideSitesLoading).subscribe(AirportPickupPresenter.this::showSites, AirportPickupPresenter.this::onSitesError));
    }

    private void showSitesLoading() {
        view.showLoadingView(false);
    }

    private void hideSitesLoading() {
        view.hideLoadingView();
    }

    /**
     * Hands car types, not sites, to the view.
     */
    private void showSites(List<CarTypeEntity> sites) {
        this.view.showCarTypes(sites);
    }

    private void onSitesError(Throwable e) {
        this.view.hideLoadingView();
    }

    @Override
    public void setEntBusiCode(String busiCode) {
        this.entBusiCode = busiCode;
    }

    @Override
    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    @Override
    public String getEntBusiCode() {
        return this.entBusiCode;
    }

    @Override
    public void setCarType(CarTypeEntity carType) {
        this.carType = carType;
        // carTypeUuid is cached for validateAddresses and the fare lookup, so carType must be
        // non-null here.
        carTypeUuid = carType.getUuid();
    }

    @Override
    public void register() {
        // onPayEvent receives events only between register and unregister, and the two calls must
        // be paired.
        EventBus.getDefault().register(this);
    }


    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAirportPickup(boolean airportPickup) {
        this.airportPickup = airportPickup;
    }


    /**
     * Runs on the main thread. Type 1001 sets the start, 1002 sets the end and 400 sets the
     * passenger; an event with null obj1 and any other type is ignored. For addresses the mode
     * picks the slot, and the view is updated in both modes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(BaseEvent event) {
        switch (event.type) {
            case 1001:
                if (event.obj1 == null) return;

                AddressEntity origin = (AddressEntity) event.obj1;

                if (airportPickup) {
                    originAddress = origin;
                } else {
                    cityOriginAddress = origin;
                }

                view.showStartAddress(origin);
                break;

            case 1002:

                if (event.obj1 == null) return;

                AddressEntity dest = (AddressEntity) event.obj1;

                if (airportPickup) {
                    destAddress = dest;
                } else {
                    cityDestAddress = dest;
                }

                view.showEndAddress(dest);
                break;

            case 400:
                if (event.obj1 == null) return;

                PassengerEntity passenger = (PassengerEntity) event.obj1;
                setPassenger(passenger);
                break;
            default:

                break;
        }
    }

    @Override
    public AddressEntity getOriginAddress() {
        return originAddress;
    }

    @Override
    public AddressEntity getDestAddress() {
        return destAddress;
    }

    @Override
    public AddressEntity getCityOriginAddress() {
        return cityOriginAddress;
    }

    @Override
    public AddressEntity getCityDestAddress() {
        return cityDestAddress;
    }

    /**
     * Needs both addresses of the active mode and a car type. A failed check disables confirm,
     * while a passing one never enables it here.
     */
    public boolean validateAddresses() {
        boolean valid = airportPickup ?
                originAddress != null && destAddress != null :
                cityOriginAddress != null && cityDestAddress != null;
        valid = valid && carTypeUuid != null;

        if (!valid) view.setConfirmEnabled(false);
        return valid;
    }

    private AddressEntity getActiveOrigin() {
        return airportPickup ? originAddress : cityOriginAddress;
    }

    private AddressEntity getActiveDest() {
        return airportPickup ? destAddress : cityDestAddress;
    }

    @Override
    public void planRoute(Context context) {
        // With an invalid address pair nothing is requested, so planDistance and planTime keep
        // their earlier values.
        if (!validateAddresses()) return;

        LatLonPoint startPoint = new LatLonPoint(getActiveOrigin().getLat(), getActiveOrigin().getLng());
        LatLonPoint endPoint = new LatLonPoint(getActiveDest().getLat(), getActiveDest().getLng());

        this.mSubscriptions.add(this.locationManager.searchDriveRoute(startPoint, endPoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(AirportPickupPresenter.this::onRouteResult, AirportPickupPresenter.this::onRouteError));
    }

    private void onRouteResult(DriveRouteResult result) {
        // Only the first path is used. Distance in metres becomes kilometres and duration in
        // seconds becomes milliseconds: 12500 m gives 12.5, and 900 s gives 900000.
        DrivePath path = result.getPaths().get(0);
        planDistance = path.getDistance() / 1000.0f;
        planTime = path.getDuration() * 1000L;
        // Chaining the fare query after the route means the estimate is sent with the new distance
        // and time.
        queryFare();
    }

    private void onRouteError(Throwable e) {
        this.view.hideLoadingView();
        this.showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void queryFare() {
        // Confirm is switched off before the estimate is requested, and it stays off even when
        // validation fails.
        view.setConfirmEnabled(false);
        if (!validateAddresses()) return;

        HashMap<String, Object> params = buildFareParams(getActiveOrigin(), getActiveDest());
        this.mSubscriptions.add(this.userRepository.estimateFare(params).compose(RxSchedulers.applySchedulers()).doOnSubscribe(AirportPickupPresenter.this::showFareLoading).doAfterTerminate(AirportPickupPresenter.this::hideFareLoading).subscribe(AirportPickupPresenter.this::onFareResponse, AirportPickupPresenter.this::onFareError));
    }

    private void showFareLoading() {
        view.showLoadingView(false);
    }

    private void hideFareLoading() {
        view.hideLoadingView();
    }

    private void onFareResponse(String json) {
        // The response is a JSON object keyed by car type uuid, so the entry for the current
        // carTypeUuid is used.
        applyFare(json, carTypeUuid);
    }

    private void onFareError(Throwable error) {
        view.showValuationError();
        view.hideLoadingView();
        KLog.e(error);
    }

    @NonNull
    private HashMap<String, Object> buildFareParams(AddressEntity origin, AddressEntity dest) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("busiUuid", busiUuid);
        params.put("planTrip", planDistance);
        if ("ENTBUSINESS100000000000000000009".equals(entBusiCode)) {
            params.put("orderType", 1);
        } else if ("ENTBUSINESS100000000000000000010".equals(entBusiCode)) {
            params.put("orderType", 2);
        }
        params.put("planTime", planTime);
        params.put("departTime", departTime);
        params.put("typeTime", 2);

        params.put("originLng", origin.getLng());
        params.put("originLat", origin.getLat());
        params.put("destLng", dest.getLng());
        params.put("destLat", dest.getLat());
        return params;
    }

    private void applyFare(String resultJSON, String carTypeUuid) {
        JSONObject json = JSON.parseObject(resultJSON);
        // Picks this car type's entry out of the whole response; if no FareEntity results, the
        // meter-price view is shown instead.
        FareEntity fareEntity = JSON.parseObject(json.getString(carTypeUuid),
                FareEntity.class);

        if (fareEntity != null) {
            // Only isDenominated == 2 shows a fixed fare and stores it for the order; any other
            // value shows the meter price.
            if (fareEntity.getIsDenominated() == 2) {
                planFare = fareEntity.getTotalFare();
                isValuation = fareEntity.getIsValuation();
                benefitUuid = fareEntity.getBenefitUuid();
                this.view.showFare(fareEntity);
            } else {
                view.showMeterPrice();
            }
        } else {
            view.showMeterPrice();
        }
    }

    @Override
    public void submitOrder() {
        // Checks run in order: addresses and car type, then the flight or train number in pickup
        // mode, then login, which sends the user to the login screen.
        if (!validateAddresses()) return;
        if (airportPickup && TextUtils.isEmpty(view.getFlightNumber())) {
            // transportType 1 chooses the first prompt, and every other value chooses the second.
            view.toast(this.transportType == 1 ? "请填写航班号" : "请填写车次");
            return;
        }

        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(sp))) {
            view.skipLogin();
            return;
        }

        HashMap<String, Object> locParams = userLocationParams.getLocParamsBuilder();
        AddressEntity originPoint = getActiveOrigin();
        AddressEntity destPoint = getActiveDest();
        // Fare parameters are merged over the location base, and the puts below overwrite any key
        // they repeat.
        locParams.putAll(buildFareParams(originPoint, destPoint));
        locParams.put("busiUuid", busiUuid);
        if ("ENTBUSINESS100000000000000000009".equals(entBusiCode)) {
            locParams.put("orderType", 1);
        } else if ("ENTBUSINESS100000000000000000010".equals(entBusiCode)) {
            locParams.put("orderType", 2);
        }

        // actualName and actualMobile are sent only when a chosen passenger's mobile differs from
        // the logged-in phone; with no passenger, or the same number, the order is for the user.
        if (passenger != null && !TextUtils.isEmpty(RetrofitRequestTool.getPhone(sp)) && !RetrofitRequestTool.getPhone(sp).equals(passenger.getMobile())) {
            locParams.put("actualName", StringUtils.nonNull(passenger.getNickname()));
            locParams.put("actualMobile", StringUtils.nonNull(passenger.getMobile()));
        }

        locParams.put("origin", originPoint.getAddress());
        // Falls back to the plain title when addressTitle is empty, and the same holds for
        // destTitle.
        locParams.put("originTitle", TextUtils.isEmpty(originPoint.getAddressTitle()) ? originPoint.getTitle() : originPoint.getAddressTitle());
        locParams.put("originCity", StringUtils.nonNull(originPoint.getCity()));
        locParams.put("originAdcode", StringUtils.nonNull(originPoint.getAdCode()));

        locParams.put("dest", destPoint.getAddress());
        locParams.put("destTitle", TextUtils.isEmpty(destPoint.getAddressTitle()) ? destPoint.getTitle() : destPoint.getAddressTitle());
        locParams.put("destCity", StringUtils.nonNull(destPoint.getCity()));
        locParams.put("destAdcode", StringUtils.nonNull(destPoint.getAdCode()));
        locParams.put("departTime", departTime);
        locParams.put("carType", carTypeUuid);

        locParams.put("planTrip", planDistance);
        locParams.put("planFare", planFare);
        locParams.put("planTime", planTime);

        // Both carType and vehLvUuid carry the selected car type uuid.
        locParams.put("vehLvUuid", carType.getUuid());

        // The flight or train number is sent only in pickup mode; the other mode sends an empty
        // content.
        locParams.put("content", airportPickup ? view.getFlightNumber() : "");
        locParams.put("isValuation", isValuation);
        locParams.put("benefitUuid", StringUtils.nonNull(benefitUuid));

        locParams.put("originPoi", StringUtils.nonNull(originPoint.getPoiId()));
        locParams.put("destPoi", StringUtils.nonNull(destPoint.getPoiId()));
        // Shows a loading view with the true flag while creating the order. On success it posts
        // event 7011 with the new order uuid instead of calling the view.
        this.mSubscriptions.add(this.orderRepository.createOrder(locParams).compose(RxSchedulers.applySchedulers()).doOnSubscribe(AirportPickupPresenter.this::showOrderLoading).doAfterTerminate(AirportPickupPresenter.this::hideOrderLoading).subscribe(AirportPickupPresenter::postOrderCreated, AirportPickupPresenter.this::onSubmitError));
    }

    private void showOrderLoading() {
        view.showLoadingView(true);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private static void postOrderCreated(OrderEntity orderEntity) {
        EventBus.getDefault().post(new BusCharteredEvent(7011, orderEntity.getUuid()));
    }

    /**
     * A RequestError with code 90000 toasts the server message, 31001 opens the unpaid-order
     * dialog, and 31002 opens the waiting-order dialog. Every other error gets the generic network
     * message.
     */
    private void onSubmitError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            if (requestError.getReturnCode() == 90000)
                this.view.toast(requestError.getMsg());
            else if (requestError.getReturnCode() == 31001)
                openOrderDetail(requestError.getData(), requestError.getMsg());
            else if (requestError.getReturnCode() == 31002)
                openOrderWaiting(requestError.getData(), requestError.getMsg());
            else
                showNetworkError(error, R.string.network_error, view);
        } else
            showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void setPassenger(PassengerEntity passenger) {
        // Also reached from event 400; the view is refreshed at once.
        this.passenger = passenger;
        view.showPassenger(this.passenger);
    }

    @Override
    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    /**
     * data is parsed into a HomeOrderEntity. Any failure, including a null result, is caught and
     * the server message is toasted instead; a null msg shows as "null".
     */
    private void openOrderDetail(String data, String msg) {
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            this.view.showUnpaidOrderDialog(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            this.view.toast("" + msg);
        }
    }

    /**
     * Same fallback as openOrderDetail, but it opens the waiting-order dialog.
     */
    private void openOrderWaiting(String data, String msg) {
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            this.view.showWaitingOrderDialog(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            this.view.toast("" + msg);
        }
    }
}
