/*
 * Loads bus city lists from BusRepository and works out which city is the user's origin.
 * loadCities fetches a list behind a loading indicator and hands it to the view's picker.
 * loadNearbyCities fetches quietly, starts matchCurrentCity and then gives the list to the view.
 * Matching first checks whether AddressRepository has a company address, then maps it to AddressVO
 * and picks the city whose name equals its city. Load errors in both paths go to showNetworkError
 * with the network_error text.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class BusTransportPresenter extends BasePresenter implements BusTransportContract.Presenter {

    private BusTransportContract.View2 view;
    public final AddressRepository addressRepository;
    private final BusRepository busTransportRepository;
    public LocationManager locationManager;

    @Inject
    public BusTransportPresenter(BusTransportContract.View2 view,
                                 LocationManager locationManager,
                                 BusRepository busTransportRepository,
                                 AddressRepository addressRepository) {
        this.view = view;
        this.locationManager = locationManager;
        this.busTransportRepository = busTransportRepository;
        this.addressRepository = addressRepository;

    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * 匹配当前城市
     */
    public void matchCurrentCity(List<BusCityEntity> cities) {
        // First asks only whether a company address exists, so the address is fetched only when
        // one does; errors are printed and the origin stays unchanged.
        mSubscriptions.add(addressRepository.getCompanyAddress()
                .isEmpty()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(isEmpty -> fetchCurrentAddress(cities, isEmpty),
                        Throwable::printStackTrace));
    }

    private void fetchCurrentAddress(List<BusCityEntity> cities, Boolean isEmpty) {
        // With no company address, showOriginCity is never called and the current origin remains.
        if (!isEmpty) {
            addressRepository.getCompanyAddress()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(vo1 -> selectCurrentCity(cities, vo1),
                            Throwable::printStackTrace);
        }
    }

    private void selectCurrentCity(List<BusCityEntity> cities, AddressVO vo) {
        // A missing address or list clears the origin. Each name match calls showOriginCity, so
        // with duplicate names the last match wins; no match clears it. For example, if the
        // address city equals the second entry's name, that entry becomes the origin.
        if (vo != null && cities != null) {
            String current = vo.getCity();
            boolean has = false;
            for (BusCityEntity city : cities) {
                if (current.equals(city.getCity())) {
                    has = true;
                    view.showOriginCity(city);
                }
            }
            if (!has) {
                view.showOriginCity(null);
            }
        } else {
            view.showOriginCity(null);
        }
    }

    @Override
    public void loadCities(int type, String originCity) {
        // The loading view is shown on subscribe and hidden after either success or error.
        mSubscriptions.add(busTransportRepository.getCities(type, originCity)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showListLoading())
                .doAfterTerminate(() -> hideListLoading())
                .subscribe(
                        cities -> showCitySelector(type, cities),
                        this::handleLoadError
                ));
    }

    private void showListLoading() {
        view.showLoadingView(false);
    }

    private void hideListLoading() {
        view.hideLoadingView();
    }

    private void showCitySelector(int type, List<BusCityEntity> cities) {
        view.openCitySelector(type, cities);
    }

    private void handleLoadError(Throwable t) {
        showNetworkError(t, R.string.network_error, view);
    }

    @Override
    public void loadNearbyCities(int type, String originCity) {
        // No loading indicator here, since this runs when the view is first created.
        mSubscriptions.add(busTransportRepository.getCities(type, originCity)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        cities -> onNearbyCitiesLoaded(cities),
                        this::handleLocationError
                ));
    }

    private void onNearbyCitiesLoaded(List<BusCityEntity> cities) {
        // Matching is started before the view caches the list, and its result reaches the view
        // later through showOriginCity.
        matchCurrentCity(cities);
        view.onCityListLoaded(cities, locationManager.getLastLocation());

    }

    private void handleLocationError(Throwable t) {
        showNetworkError(t, R.string.network_error, view);
    }

}
