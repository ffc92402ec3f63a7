/*
 * Drives the airport booking screen: it fills the origin and destination from located, stored and
 * airport addresses, loads airports, businesses and car types, prices the trip and submits the
 * order, pushing each result to the view. Shared trip state lives in orderStateStore and
 * addressStore, while the presenter keeps the airport and located address pairs, the route
 * distance and time, and the last parsed fare. Pricing runs in a fixed order: planRoute stores
 * fareKey and searches a driving route, applyDriveRoute records distance and time, refreshFare
 * calls loadFare, and parseFare reads the fare entry under fareKey. isLocateReady gates pricing
 * and also disables ordering whenever an input is missing, and each Rx subscription made here is
 * added to mSubscriptions.
 */
package anda.travel.passenger.module.airport;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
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
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AirportPresenter extends BasePresenter implements AirportPickupContract.AirportPresenterContract {

    /**
     * Supplies the passenger, the car types and the fare estimate; resetState also clears its
     * stored passenger.
     */
    private final UserRepository cityRepository;

    /**
     * Source of the airport list used by both loadAirports and loadStations.
     */
    private final RepositoryProxy stationRepository;

    /**
     * Provides the tag list shown in the remark dialog.
     */
    private final TagRepository serviceRepository;

    /**
     * Device location and driving-route search.
     */
    private final LocationManager locationRepository;

    private final OrderRepository orderRepository;

    /**
     * Holds the booking state that isLocateReady, refreshFare and submitOrder read: both trip
     * ends, passenger, booking type, slot time, remark and options.
     */
    public final HomeUIManager orderStateStore;

    /**
     * Field-injected after the constructor has run, like userSession, so neither can be used
     * inside the constructor.
     */
    @Inject
    BusinessManager businessRepository;

    private AirportPickupContract.AirportPickupView view;

    @Inject
    SpHelper userSession;

    /**
     * Key that selects this trip's entry in the fare estimate JSON; planRoute sets it from its
     * cityUuid, and isLocateReady requires it to be non-null.
     */
    private String fareKey;

    public FareEntity fareEntity;

    public AddressRepository addressStore;

    /**
     * distanceKm and durationMs come from applyDriveRoute and are sent both to loadFare and in the
     * saved order; they stay 0 until a route arrives.
     */
    private float distanceKm;

    private long durationMs;

    /**
     * totalFare, valuationType and benefitUuid change only when a parsed fare has isDenominated 2,
     * and submitOrder copies them into the order.
     */
    private double totalFare;

    /**
     * Cleared through setCanOrder and set again by setBookTime; while it is false, isLocateReady
     * fails and no pricing runs.
     */
    private boolean canOrder = true;

    private String benefitUuid;

    private int valuationType;

    /**
     * Rebuilt from the fare's cost items each time a fare entry is parsed.
     */
    public List<CostItemsVO> costItems = new ArrayList<>();

    private BusinessEntity businessEntity;

    /**
     * Lets only the first non-empty station result trigger loadAirportAddress and its device
     * location lookup.
     */
    private boolean firstLoad = true;

    /**
     * airportAddress and airportDestAddress are the origin and destination pair that
     * applyAddresses(true) applies; locateAddress and locateDestAddress are the pair for
     * applyAddresses(false).
     */
    private AddressVO airportAddress;

    private AddressVO airportDestAddress;

    private AddressVO locateAddress;

    private AddressVO locateDestAddress;

    /**
     * When true the airport is placed on the origin side; when false it goes on the destination
     * side.
     */
    private boolean departureMode = true;

    public BusinessEntity getBusinessEntity() {
        return businessEntity;
    }

    @Inject
    public AirportPresenter(AirportPickupContract.AirportPickupView view,
                            LocationManager locationRepository,
                            AddressRepository addressStore,
                            UserRepository cityRepository,
                            OrderRepository orderRepository,
                            HomeUIManager orderStateStore,
                            RepositoryProxy stationRepository,
                            TagRepository serviceRepository) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.addressStore = addressStore;
        this.cityRepository = cityRepository;
        this.orderRepository = orderRepository;
        this.orderStateStore = orderStateStore;
        this.stationRepository = stationRepository;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Needs setBusinessEntity to have run first; otherwise it only logs and returns. In departure
     * mode the stored current address becomes the destination, otherwise the stored company
     * address becomes the origin, and either callback reloads car types once isLocateReady passes.
     */
    @Override
    public void subscribe() {
        if (businessEntity == null) {
            Logger.e("mCurBusinessEntity = null");
            return;
        }
        mSubscriptions.add(cityRepository.getPassenger().map(PassengerVO::createFrom)
                .compose(RxSchedulers.applySchedulers()).subscribe(vo -> onPassengerLoaded(vo) , Throwable::printStackTrace));
        view.onBusinessLoaded(businessEntity == null ? orderStateStore.getCurrentBusiness() : businessEntity, orderStateStore.isExpanded());
        orderStateStore.refreshMapState(orderStateStore.getState() == HomeState.HOME);

        if (isDepartureMode()) {
            mSubscriptions.add(addressStore.getCurrentAddress().map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers()).subscribe(vo -> onCurrentLocated(vo) , e -> onAirportLocateError(e)));
        } else {
            mSubscriptions.add(addressStore.getCompanyAddress().map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers()).subscribe(vo -> onAirportLocated(vo) , e -> onAddressLoadError(e)));
        }
    }

    // 加载乘车人信息
    private void onPassengerLoaded(PassengerVO vo) {
        orderStateStore.setPassenger(vo);
        view.onPassengerChanged(vo);
    }

    private void onCurrentLocated(AddressVO vo) {
        if (vo != null) {
            orderStateStore.setDestAddress(vo);
            view.showDestAddress(vo);
            // Marks the fare as not yet available while car types reload for the new destination.
            if (isLocateReady()) {
                view.showNoFare(true);
                loadCities();
            }
        }
    }

    private void onAirportLocateError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }

    private void onAirportLocated(AddressVO vo) {
        if (vo != null) {
            view.showOriginAddress(vo);
            orderStateStore.setOriginAddress(vo);
            if (isLocateReady()) {
                view.showNoFare(true);
                loadCities();
            }
        }
    }

    private void onAddressLoadError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }


    /**
     * Stores the airport as both airportAddress and locateDestAddress, then locates the device;
     * the located address becomes locateAddress and its city is passed to the view.
     */
    @Override
    public void loadAirportAddress(AirportEntity entity) {
        airportAddress = AddressVO.createFrom(entity);
        locateDestAddress = airportAddress;
        mSubscriptions.add(locationRepository.locate().map(AddressVO::createFrom)
                .compose(RxSchedulers.applySchedulers()).subscribe(vo -> notifyCityLocated(vo) , e -> onLocateError(e)));
    }

    private void notifyCityLocated(AddressVO address) {
        locateAddress = address;

        // Only the adcode and the city name are copied into the CityEntity given to the view.
        CityEntity cityEntity = new CityEntity();
        cityEntity.setAdcode(address.getAdCode());
        cityEntity.setCityName(address.getCity());
        view.setCity(cityEntity);
    }

    private void onLocateError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }


    @Override
    public void setLocateAddress(AddressVO address) {
        this.locateAddress = address;
    }

    public void setAirportAddress(AddressVO address) {
        this.airportAddress = address;
    }

    public void setLocateDestAddress(AddressVO address) {
        this.locateDestAddress = address;
    }

    @Override
    public void setAirportDestAddress(AddressVO address) {
        this.airportDestAddress = address;
    }

    public boolean isDepartureMode() {
        return departureMode;
    }

    public void setDepartureMode(boolean departureMode) {
        this.departureMode = departureMode;
    }

    /**
     * Car types are reloaded in both branches: loadCities when all pricing inputs are present,
     * loadOrders otherwise. A null business makes those requests send an empty uuid.
     */
    public void setBusinessEntity(BusinessEntity businessEntity) {
        this.businessEntity = businessEntity;
        if (isLocateReady()) {
            loadCities();
        } else {
            loadOrders();
        }
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    // 加载机场
    @Override
    public void loadAirports() {
        // Loads the airport list for the current business and sends an empty uuid when none is
        // set; the non-blocking loading view stays up until the request ends.
        mSubscriptions.add(stationRepository.getAirports(businessEntity == null ? "" : businessEntity.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showStationLoading())
                .doAfterTerminate(() -> hideStationLoading())
                .subscribe(list -> showStations(list), e -> onStationLoadError(e)));
    }

    private void showStationLoading() {
        view.showLoadingView(false);
    }

    private void hideStationLoading() {
        view.hideLoadingView();
    }

    private void showStations(ArrayList list) {
        view.showAirports(list);
    }

    private void onStationLoadError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    // 加载站点
    @Override
    public void loadStations(BusinessEntity businessEntity) {
        // Same request as loadAirports, but for the given business; applyStations then places the
        // first entry on the origin or the destination side according to the mode.
        mSubscriptions.add(stationRepository.getAirports(businessEntity == null ? "" : businessEntity.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showBusinessLoading())
                .doAfterTerminate(() -> hideBusinessLoading())
                .subscribe(list -> applyStations(list), e -> onBusinessLoadError(e)));
    }

    private void showBusinessLoading() {
        view.showLoadingView(false);
    }

    private void hideBusinessLoading() {
        view.hideLoadingView();
    }

    private void applyStations(ArrayList list) {
        // An empty or null list only shows a toast and leaves every address unchanged.
        if (list == null || list.size() == 0) {
            ToastUtils.getInstance().show("未获取到航站楼");
        } else {
            if (firstLoad) {
                firstLoad = false;
                // On the first result the first airport also seeds airportAddress and
                // locateDestAddress and starts device location.
                loadAirportAddress((AirportEntity) list.get(0));
            }
            AddressVO vo = AddressVO.createFrom((AirportEntity) list.get(0));
            // Departure mode puts the airport on the origin side and stores it as the home
            // address; otherwise it only becomes locateDestAddress and is shown, and
            // orderStateStore is not touched.
            if (isDepartureMode()) {
                setAirportAddress(vo);

                view.showOriginAddress(vo);
                addressStore.setHomeAddress(vo.toEntity());
                orderStateStore.setOriginAddress(vo);
            } else {
                setLocateDestAddress(vo);
                view.showDestAddress(vo);
            }
        }
    }

    private void onBusinessLoadError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * A picked airport fills the origin and home address in departure mode, or the destination and
     * company address otherwise, keeping the view, orderStateStore and addressStore in step. Car
     * types then reload if pricing is ready; a null entity is ignored.
     */
    @Override
    public void applyAirport(AirportEntity entity) {
        if (entity == null) {
            return;
        }
        AddressVO address = AddressVO.createFrom(entity);
        if (isDepartureMode()) {
            setAirportAddress(address);
            view.showOriginAddress(address);
            orderStateStore.setOriginAddress(address);
            addressStore.setHomeAddress(AddressEntity.createFrom(entity));
        } else {
            setLocateDestAddress(address);
            view.showDestAddress(address);
            orderStateStore.setDestAddress(address);
            addressStore.setCompanyAddress(AddressEntity.createFrom(entity));
        }
        if (isLocateReady()) {
            loadCities();
        }
    }

    /**
     * Ready means both trip ends are set in orderStateStore, fareKey is non-null and canOrder is
     * true. For example, with the destination set but fareKey still null it returns false and
     * disables ordering. A true result does not enable ordering itself.
     */
    public boolean isLocateReady() {
        boolean isLocateReady = orderStateStore.getDestAddress() != null
                && orderStateStore.getOriginAddress() != null
                && fareKey != null && canOrder;

        if (!isLocateReady) {
            view.setOrderEnabled(false);
        }
        return isLocateReady;
    }

    public boolean isCanOrder() {
        return canOrder;
    }

    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    /**
     * Fetches car types for the current business; flatMapIterable followed by toList emits them to
     * the view as a single list.
     */
    @Override
    public void loadCities() {
        mSubscriptions.add(cityRepository.getCarTypes(businessEntity == null ? "" : businessEntity.getUuid())
                .flatMapIterable(list -> list).toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showCityLoading())
                .subscribe(list -> showCities(list), e -> onCityLoadError(e)));
    }

    private void showCityLoading() {
        view.showLoadingView(false);
    }

    private void showCities(List list) {
        view.showCarTypes(list);
    }

    private void onCityLoadError(Throwable e) {
        view.showValuationError();
        view.hideLoadingView();
    }

    @Override
    public void loadOrders() {
        // Same car-type request as loadCities, used by setBusinessEntity when pricing inputs are
        // incomplete; the loading view is hidden when the request ends, whether it succeeds or
        // fails.
        mSubscriptions.add(cityRepository.getCarTypes(businessEntity == null ? "" : businessEntity.getUuid())
                .flatMapIterable(list -> list).toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showOrderLoading())
                .doAfterTerminate(() -> hideOrderLoading())
                .subscribe(list -> showOrders(list), e -> onOrderLoadError(e)));
    }

    private void showOrderLoading() {
        view.showLoadingView(false);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void showOrders(List list) {
        view.showCarTypes(list);
    }

    private void onOrderLoadError(Throwable e) {
        view.showValuationError();
        view.hideLoadingView();
    }

    @Override
    public void loadBusinesses(String cityCode) {
        // Fetches the businesses offered in the given city; applyBusinesses then picks one by a
        // fixed uuid.
        mSubscriptions.add(businessRepository.getBusinesses(cityCode)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showServiceLoading())
                .doAfterTerminate(() -> hideServiceLoading())
                .subscribe(list -> applyBusinesses(list), e -> onServiceLoadError(e)));
    }

    private void showServiceLoading() {
        view.showLoadingView(false);
    }

    private void hideServiceLoading() {
        view.hideLoadingView();
    }

    /**
     * Each entry that matches the fixed uuid is passed to setBusinessEntity, so with several
     * matches the last one stays. No match and an empty or null list both show that the city is
     * not open, clear the business and tell the view.
     */
    private void applyBusinesses(List list) {
        if (list != null && list.size() > 0) {
            boolean isKnow = false;
            for (BusinessEntity e : (List<BusinessEntity>) list) {
                // getEntBusiUuid is called on each entry, and an entry without that uuid is
                // skipped.
                if ("ENTBUSINESS100000000000000000003".equals(e.getEntBusiUuid())) {
                    isKnow = true;
                    setBusinessEntity(e);
                }
            }
            if (!isKnow) {
                ToastUtils.getInstance().show(R.string.city_not_open);
                setBusinessEntity(null);
                view.onBusinessChanged(null);
            }
        } else {
            ToastUtils.getInstance().show(R.string.city_not_open);
            setBusinessEntity(null);
            view.onBusinessChanged(null);
        }
    }

    private void onServiceLoadError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void loadFare(String cityUuid, double bookingType, double expectedMileage, long expectedTimeMs, long inTimeMs, boolean autoSend) {
        // The zip pairs the stored company address (origin) with the current address
        // (destination), in that order, before the estimate request; the raw response string goes
        // to parseFare.
        mSubscriptions.add(Observable.zip(addressStore.getCompanyAddress(),
                addressStore.getCurrentAddress(),
                (origin, dest) -> new AddressEntity[] { origin, dest })
                .compose(RxSchedulers.applySchedulers())
                .flatMap(pair -> cityRepository.estimateFare(cityUuid, bookingType,
                        expectedMileage, expectedTimeMs, inTimeMs, autoSend, pair[0], pair[1])
                        .compose(RxSchedulers.applySchedulers()))
                .doOnSubscribe(() -> showRouteLoading())
                .doAfterTerminate(() -> hideRouteLoading())
                .subscribe(s -> parseFare(s), e -> onRouteLoadError(e)));
    }

    private void showRouteLoading() {
        view.showLoadingView(false);
    }

    private void hideRouteLoading() {
        view.hideLoadingView();
    }

    private void onRouteLoadError(Throwable e) {
        // Fare request failures show the valuation error and are logged rather than toasted.
        view.showValuationError();
        view.hideLoadingView();
        com.socks.library.KLog.e(e);
    }

    /**
     * The response is a JSON object keyed by fare key, and only the entry under fareKey is parsed.
     * isDenominated 2 shows a priced fare with coupon money defaulting to 0; any other value shows
     * no valuation. For example, a total of 35.0 with null coupon money is shown as 35.0 and 0.
     */
    private void parseFare(String s) {
        // 是否登录
        boolean isLoggedIn;
        String tag = RetrofitRequestTool.getToken(userSession);
        isLoggedIn = !TextUtils.isEmpty(tag);

        String jsonArray = JSON.parseObject(s).getString(fareKey);
        fareEntity = JSON.parseObject(jsonArray, FareEntity.class);
        if (fareEntity != null) {
            if (fareEntity.getIsDenominated() == 2) {
                totalFare = fareEntity.getTotalFare();
                valuationType = fareEntity.getIsValuation();
                benefitUuid = fareEntity.getBenefitUuid();

                if (fareEntity.getCouponMoney() != null) {
                    view.showFare(totalFare, fareEntity.getCouponMoney(),
                            isLoggedIn, fareEntity.getRemark(), fareEntity);
                } else {
                    view.showFare(totalFare, 0d,
                            isLoggedIn, fareEntity.getRemark(), fareEntity);
                }
            } else {
                view.showNoValuation();
            }

            // Cleared first so cost items from an earlier fare never mix with the new ones.
            costItems.clear();
            List<CostItemEntity> list = fareEntity.getCostItemBean();
            if (list != null) {
                for (CostItemEntity item : list) {
                    costItems.add(CostItemsVO.createFrom(item));
                }
            }
        } else {
            view.showNoValuation();
        }
    }

    @Override
    public void planRoute(Context context, String cityUuid) {;
        // fareKey is stored before the readiness check, so a call that returns early still keeps
        // it for later refreshFare calls.
        fareKey = cityUuid;
        if (!isLocateReady()) {
            return;
        }
        AddressVO origin = orderStateStore.getOriginAddress();
        AddressVO dest = orderStateStore.getDestAddress();
        LatLonPoint originPoint = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint destPoint = new LatLonPoint(dest.getLat(), dest.getLng());
        mSubscriptions.add(locationRepository.searchDriveRoute(originPoint, destPoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(driveRouteResult -> applyDriveRoute(driveRouteResult) , e -> onRouteError(e)));
    }

    private void applyDriveRoute(DriveRouteResult driveRouteResult) {
        // Only the first route path is used. Distance is divided by 1000 and duration multiplied
        // by 1000; for example, a duration of 1800 becomes 1,800,000 in durationMs.
        DrivePath route = driveRouteResult.getPaths().get(0);
        distanceKm = route.getDistance() / 1000;
        durationMs = route.getDuration() * 1000;

        refreshFare();
    }

    private void onRouteError(Throwable e) {
        view.showValuationError();
        view.hideLoadingView();
        showNetworkError(e, R.string.network_error, view);
    }

    // 加载费用
    public void refreshFare() {
        // Ordering is disabled before each recalculation. The request uses the business uuid
        // (empty if none), the booking type, the route figures, the slot time for a booked trip or
        // the current time otherwise, and isExpanded as autoSend.
        view.setOrderEnabled(false);
        if (!isLocateReady()) {
            return;
        }
        loadFare(businessEntity == null ? "" : businessEntity.getUuid(),
                orderStateStore.getBookingType(), distanceKm, durationMs,
                orderStateStore.isExpanded() ? orderStateStore.getNextSlotTime() : System.currentTimeMillis(),
                orderStateStore.isExpanded());
    }

    @Override
    public void submitOrder() {
        // Without a login token the view is sent to login and nothing is saved. Otherwise the
        // order carries the stored company and current addresses plus the last route figures,
        // fare, valuation type and benefit uuid, so it reflects the latest applyDriveRoute and
        // parseFare.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userSession))) {
            view.skipLogin();
            return;
        }
        mSubscriptions.add(Observable.zip(addressStore.getCompanyAddress(), addressStore.getCurrentAddress(), (origin, dest) -> new AddressEntity[] { origin, dest })
                .compose(RxSchedulers.applySchedulers())
                .flatMap(pair -> {

                    // A trip that is not booked ahead is sent with a begin time of 0, and a
                    // missing passenger sends null for the name and mobile.
                    long beginTime = orderStateStore.isExpanded() ? orderStateStore.getNextSlotTime() : 0;
                    SaveOrderParam order = SaveOrderParam.createFrom(
                            pair[0], pair[1],
                            orderStateStore.isExpanded(),
                            beginTime,
                            orderStateStore.getBookingType(),
                            orderStateStore.getRemark(),
                            orderStateStore.getPassenger() == null ? null : orderStateStore.getPassenger().getName(),
                            orderStateStore.getPassenger() == null ? null : orderStateStore.getPassenger().getMobile(),
                            fareKey,
                            distanceKm,
                            totalFare,
                            durationMs,
                            pair[0].getAdCode(),
                            pair[1].getAdCode(),
                            valuationType,
                            benefitUuid,
                            pair[0].getPoiId(), pair[1].getPoiId()
                    );
                    return orderRepository.saveOrder(businessEntity == null ? "" : businessEntity.getUuid(), order)
                            .compose(RxSchedulers.applySchedulers());
                })
                .doOnSubscribe(() -> showOrderSaving())
                .doAfterTerminate(() -> hideOrderSaving())
                .subscribe(entity -> onOrderSaved(entity) ,e -> onOrderSaveError(e)));
    }

    private void showOrderSaving() {
        // Saving is the only call here that shows the loading view with true.
        view.showLoadingView(true);
    }

    private void hideOrderSaving() {
        view.hideLoadingView();
    }

    private void onOrderSaved(OrderEntity order) {
        // Passes the new order uuid to cancelOrder, marks the order as created, records the
        // business and closes the activity; the cast requires the view to be an AirportFragment.
        orderStateStore.cancelOrder(order.getUuid());
        orderStateStore.setOrderCreated(true);
        orderStateStore.setCurrentBusiness(businessEntity);

        ((AirportFragment) view).getActivity().finish();
    }

    private void onOrderSaveError(Throwable e) {
        // Request errors are told apart by return code: 90000 shows the server message; 31001 and
        // 31002 read the error data as an order and open the paying or the waiting order dialog.
        // Any other code, and any other failure, shows the generic network error.
        if (e instanceof RequestError) {
            RequestError te = (RequestError) e;
            if (te.getReturnCode() == 90000) {
                view.toast(te.getMsg());
            } else if (te.getReturnCode() == 31001) {
                onHomeOrderFound(te.getData(), te.getMsg());
            } else if (te.getReturnCode() == 31002) {
                onHomeOrderMissing(te.getData(), te.getMsg());
            } else {
                showNetworkError(e, R.string.network_error, view);
            }
        } else {
            showNetworkError(e, R.string.network_error, view);
        }
    }

    @Override
    public void setBookTime(long time) {
        // Picking a time re-enables ordering and stores the slot time that refreshFare and
        // submitOrder use for booked trips.
        setCanOrder(true);
        orderStateStore.setNextSlotTime(time);
        view.showTime(time);
    }

    public void resetState() {
        // 重设用户信息
        view.onPassengerChanged(null);
        // Returns the screen and the shared state to the home state: passenger, fare, both stored
        // addresses, destination, booking type 0, remark, options and service selection are
        // cleared.
        view.clearFare();

        cityRepository.setPassenger((PassengerEntity) null);
        orderStateStore.setBookingType(0);
        orderStateStore.setDestAddress(null);
        addressStore.setCompanyAddress(null);
        addressStore.setHomeAddress(null);
        orderStateStore.setRemark(null);
        orderStateStore.setOptionList(null);
        orderStateStore.setState(HomeState.HOME);
        setServiceSelection(null, 0);
        view.resetSelection();
        view.hideLoadingView();
    }

    @Override
    public void saveRemark(String remark, ArrayList<String> userList) {
        orderStateStore.setRemark(remark);
        orderStateStore.setOptionList(userList);
    }

    @Override
    public void loadUserList() {
        // Fetches the tags and shows them in the remark dialog, together with the options already
        // saved by saveRemark.
        mSubscriptions.add(serviceRepository.getTags()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showUserLoading())
                .doAfterTerminate(() -> hideUserLoading())
                .subscribe(list -> applyUserList(list), e -> onUserListError(e)));
    }

    private void showUserLoading() {
        view.showLoadingView(false);
    }

    private void hideUserLoading() {
        view.hideLoadingView();
    }

    private void applyUserList(ArrayList list) {
        view.showRemarkDialog(list, orderStateStore.getOptionList());
    }

    private void onUserListError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a non-empty request token, the same check that parseFare and submitOrder
        // use.
        boolean isLoggedIn;
        String tag = RetrofitRequestTool.getToken(userSession);
        isLoggedIn = !TextUtils.isEmpty(tag);
        return isLoggedIn;
    }

    @Override
    public void setBookingType(int type) {
        orderStateStore.setBookingType(type);
    }

    @Override
    public void setServiceSelection(String serviceType, int selectedIndex) {
        // resetState also calls this with null and 0 to clear the selection.
        orderStateStore.setServiceType(serviceType);
        orderStateStore.setSelectedIndex(selectedIndex);
    }

    @Override
    public void clearHomeAddress() {
        // Clears the origin, stored here as the home address, in the store, the shared state and
        // the view together.
        addressStore.setHomeAddress((AddressEntity) null);
        orderStateStore.setOriginAddress(null);
        view.showOriginAddress(null);
    }

    @Override
    public void clearCompanyAddress() {
        addressStore.setCompanyAddress((AddressEntity) null);
        orderStateStore.setDestAddress(null);
        view.showDestAddress(null);
    }

    @Override
    public void applyAddresses(boolean isAi) {
        // isAi selects the airport pair (airportAddress, airportDestAddress); otherwise the
        // located pair (locateAddress, locateDestAddress) is used. Each side is written to the
        // view, orderStateStore and addressStore, and a null side is cleared in all three. Car
        // types reload only when pricing is ready.
        if (isAi) {
            if (airportAddress != null) {
                view.showOriginAddress(airportAddress);
                addressStore.setHomeAddress(airportAddress.toEntity());
                orderStateStore.setOriginAddress(airportAddress);
            } else {
                orderStateStore.setOriginAddress(null);
                view.showOriginAddress(null);
                addressStore.setHomeAddress((AddressEntity) null);
            }
            if (airportDestAddress != null) {
                view.showDestAddress(airportDestAddress);
                orderStateStore.setDestAddress(airportDestAddress);
                addressStore.setCompanyAddress(airportDestAddress.toEntity());
            } else {
                orderStateStore.setDestAddress(null);
                addressStore.setCompanyAddress((AddressEntity) null);
                view.showDestAddress(null);
            }
        } else {
            if (locateAddress != null) {
                view.showOriginAddress(locateAddress);
                addressStore.setHomeAddress(locateAddress.toEntity());
                orderStateStore.setOriginAddress(locateAddress);
            } else {
                orderStateStore.setOriginAddress(null);
                addressStore.setHomeAddress((AddressEntity) null);
                view.showOriginAddress(null);
            }
            if (locateDestAddress != null) {
                view.showDestAddress(locateDestAddress);
                orderStateStore.setDestAddress(locateDestAddress);
                addressStore.setCompanyAddress(locateDestAddress.toEntity());
            } else {
                orderStateStore.setDestAddress(null);
                addressStore.setCompanyAddress((AddressEntity) null);
                view.showDestAddress(null);
            }
        }
        if (isLocateReady()) {
            loadCities();
        }
    }

    private void onHomeOrderFound(String data, String msg) {
        // If reading the order fails, including a null result reaching getOrderUuid, the message
        // is toasted instead; msg + "" turns a null message into the text null.
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            view.showPayingOrderDialog(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            view.toast(msg + "");
        }
    }

    private void onHomeOrderMissing(String data, String msg) {
        // Same fallback as onHomeOrderFound, but it opens the waiting-order dialog.
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            view.showWaitingOrderDialog(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            view.toast(msg + "");
        }
    }
}
