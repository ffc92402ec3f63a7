/*
 * Drives the charter-address map screen. start registers on the event bus, arms a one-shot map
 * move, and, if a login token is stored, refreshes the passenger and asks for a location fix.
 * Location results go to showLocation, and the first one after start also moves the map.
 * Reverse-geocode results and addresses carried by events go to showAddress. Saving and deleting
 * addresses pass straight to AddressRepository. start and stop must be paired because they
 * register and unregister this object on the default EventBus.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class BusCharteredMapPresenter extends BasePresenter implements BusCharteredMapContract.BusCharteredMapPresenterContract {

    @Inject
    SpHelper preferences;
    private BusCharteredMapContract.BusCharteredMapViewContract view;

    private AddressRepository addressRepository;

    private LocationManager locationManager;
    private final UserRepository userRepository;

    /**
     * One-shot flag set by start and cleared after the first location update moves the map, so
     * later fixes update the display without re-centring it.
     */
    private boolean needLocate = false;

    @Inject
    public BusCharteredMapPresenter(BusCharteredMapContract.BusCharteredMapViewContract view,
                                    LocationManager locationManager,
                                    UserRepository userRepository,
                                    AddressRepository addressRepository) {
        this.view = view;
        this.locationManager = locationManager;
        this.userRepository = userRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void reverseGeocode(LatLng latLng) {
        // A null position is ignored and no view callback fires. Otherwise the subscription joins
        // mSubscriptions, and the result goes to showAddress on success or showError on failure.
        if(latLng != null) {
            mSubscriptions.add(locationManager.reverseGeocode(latLng)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(entity -> {
                        onAddressLoaded(entity);
                    }, throwable -> {
                        onError(throwable);
                    }));
        }
    }

    /**
     * 地址加载完毕
     */
    private void onAddressLoaded(AddressEntity entity)
    {
        view.showAddress(entity);
    }

    /**
     * 地址加载出错
     */
    private void onError(Throwable throwable)
    {
        view.showError();
    }

    /**
     * 请求定位
     */
    public void requestLocation() {
        // Each call subscribes anew. Errors are only printed, so a failed fix leaves the view
        // unchanged.
        locationManager.locate()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aMapLocation -> {
                    onLocationUpdated(aMapLocation);
                }, Throwable::printStackTrace);
    }

    /**
     * 定位更新
     */
    private void onLocationUpdated(AMapLocation location) {
        view.showLocation(location);
        if(needLocate)
        {
            //定位成功 移动地图
            view.moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
            // Clearing here limits the move to the first fix: after start, fix A moves the map,
            // while fix B only updates the location display.
            needLocate = false;
        }
    }


    /**
     * 请求乘客数据
     */
    public void loadPassenger() {
        // An empty refresh is turned into an error so it reaches the error handler, which only
        // prints the stack trace. showPassenger runs only when a passenger is emitted.
        mSubscriptions.add(userRepository.refreshPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(p -> {
                    onPassengerLoaded(p);
                }, Throwable::printStackTrace));
    }

    /**
     * 加载乘客完成
     */
    private void onPassengerLoaded(PassengerEntity p) {
        view.showPassenger(p);
    }


    @Override
    public void start() {
        // EventBus throws if the same object registers twice, so start must not run again before
        // stop.
        EventBus.getDefault().register(this);

        // Set even when no token is stored, so the next location update from a later
        // requestLocation call still moves the map once.
        needLocate = true;
        // With no stored token, neither the passenger nor the location is requested. preferences
        // must already be injected when this runs.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences))) {
            loadPassenger();
            requestLocation();
        }
    }

    @Override
    public void stop() {
        //取消注册广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveAddress(AddressEntity entity) {
        // Saved as the charter home's own located origin is (HomePresenter.onLocated).
        addressRepository.saveCurrentAddress(entity);
    }

    @Override
    public void deleteAddress(AddressEntity entity) {
        // Hands removal to the repository; the view is not told here.
        addressRepository.removeAddress(entity);
    }

    /**
     * Delivered on the main thread because the handler calls the view directly. Any type value
     * other than the one handled is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusCharteredMapEvent(BusCharteredEvent event) {
        int type = event.type;
        switch (type) {
            // 7009：显示事件携带的地址并移动地图
            case 7009:
                // The cast expects obj1 to hold an AddressEntity for this type. A null address is
                // skipped, with no display and no map move.
                AddressEntity o = (AddressEntity)event.obj1;
                if(o != null) {
                    view.showAddress(o);
                    view.moveMapTo(o.getLatlng());
                }
                break;
        }
    }
}
