/*
 * Loads the city list and resolves a picked city into its airport business and terminals.
 * loadCities queries the address repository, adding the uuid saved by search when one is set.
 * selectCity asks the config repository for the city's businesses, picks the one whose entBusiUuid
 * equals a fixed value, and then loads that business's airports for the view. Every request joins
 * mSubscriptions and runs through RxSchedulers.applySchedulers.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class AirportSelectCityPresenter extends BasePresenter implements AirportSelectCityContract.Presenter {
    private final RepositoryProxy airportRepository;
    /**
     * Null until search runs; a null value means the request carries no entBusiUuid parameter.
     */
    private String businessUuid;
    private AddressRepository cityRepository;
    private AirportSelectCityContract.View2 view;

    @Inject
    public AirportSelectCityPresenter(AddressRepository cityRepository, AirportSelectCityContract.View2 view, RepositoryProxy configRepository) {
        this.cityRepository = cityRepository;
        this.view = view;
        this.airportRepository = configRepository;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void loadCities() {
        Map<String, String> params = new HashMap<>();
        if (this.businessUuid != null) {
            params.put("entBusiUuid", this.businessUuid);
        }
        // Failures go to showNetworkError with the network_error string.
        this.mSubscriptions.add(this.cityRepository.searchCities(params).compose(RxSchedulers.applySchedulers()).subscribe(cities -> showCities(cities), e -> showError(e)));
    }

    private void showCities(List<CityEntity> cities) {
        this.view.showCities(cities);
    }

    private void showError(Throwable e) {
        showNetworkError(e, R.string.network_error, this.view);
    }

    @Override
    public void selectCity(CityEntity city) {
        // A null city is ignored and starts no request.
        if (city != null) {
            // The loading view appears on subscribe and is hidden after completion or error. An
            // error is only printed, so the user sees nothing more.
            this.mSubscriptions.add(this.airportRepository.loadBusinesses(city.getAdcode()).compose(RxSchedulers.applySchedulers()).doOnSubscribe(() -> showLoading()).doAfterTerminate(() -> hideLoading()).subscribe(businesses -> handleAirports(city, businesses), (Action1<Throwable>) Throwable::printStackTrace));
        }
    }

    private void showLoading() {
        this.view.showLoadingView(false);
    }

    private void hideLoading() {
        this.view.hideLoadingView();
    }

    private void handleAirports(CityEntity city, List<BusinessEntity> businesses) {
        // A null or empty business list shows the "not open" toast.
        if (businesses != null && businesses.size() > 0) {
            boolean hasOrder = false;
            for (BusinessEntity business : businesses) {
                // Each business with this entBusiUuid starts its own terminal request, so two
                // matches would start two requests.
                if ("ENTBUSINESS100000000000000000003".equals(business.getEntBusiUuid())) {
                    hasOrder = true;
                    loadTerminals(business, city);
                }
            }
            if (!hasOrder) {
                ToastUtils.getInstance().show("当前城市未开通此业务");
                return;
            }
            return;
        }
        ToastUtils.getInstance().show("当前城市未开通此业务");
    }

    @Override
    public void search(String businessUuid) {
        this.businessUuid = businessUuid;
    }

    private void loadTerminals(BusinessEntity business1, CityEntity city) {
        // Uses the business's uuid rather than its entBusiUuid, and shows its own loading view
        // around the request.
        this.mSubscriptions.add(this.airportRepository.loadAirports(business1.getUuid()).compose(RxSchedulers.applySchedulers()).doOnSubscribe(() -> showLoadingTerminal()).doAfterTerminate(() -> hideLoadingTerminal()).subscribe(terminals -> showTerminals(business1, city, terminals), e -> showTerminalError(e)));
    }

    private void showLoadingTerminal() {
        this.view.showLoadingView(false);
    }

    private void hideLoadingTerminal() {
        this.view.hideLoadingView();
    }

    private void showTerminals(BusinessEntity business, CityEntity city, ArrayList<AirportEntity> terminals) {
        // Only a non-empty terminal list reaches the view; otherwise a toast is shown and the
        // screen stays open.
        if (terminals != null && terminals.size() > 0) {
            this.view.showResult(business, city, terminals);
        } else {
            ToastUtils.getInstance().show("未获取到航站楼");
        }
    }

    private void showTerminalError(Throwable e) {
        showNetworkError(e, R.string.network_error, this.view);
    }
}
