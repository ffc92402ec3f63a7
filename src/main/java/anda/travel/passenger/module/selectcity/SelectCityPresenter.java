/*
 * Loads city lists for the picker and checks a chosen city's service. loadBusinesses asks
 * AddressRepository for cities, filtered by the stored business uuid, and hands them to
 * view.showCityList. loadDefaultCities builds name-only entities from a string array. selectCity
 * queries the config repository for the city's businesses; when one fixed business uuid is
 * present, it loads that business's airports and reports them to view.onAirportCitySelected, and
 * otherwise a toast says the city is not served. Every request is added to mSubscriptions.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SelectCityPresenter extends BasePresenter implements SelectCityContract.Presenter {
    private AddressRepository addressRepository;
    private final RepositoryProxy configRepository;
    private SelectCityContract.View2 view;
    private String businessUuid;


    @Inject
    public SelectCityPresenter(AddressRepository addressRepository,
                               SelectCityContract.View2 view,
                               RepositoryProxy configRepository) {
        this.addressRepository = addressRepository;
        this.view = view;
        this.configRepository = configRepository;
    }

    /**
     * Nothing starts here; loading is driven by the view's calls.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void loadBusinesses() {
        HashMap<String, String> params = new HashMap<>();
        // The filter is sent only when a uuid was set, so with null the request carries no
        // entBusiUuid.
        if (businessUuid != null) {
            params.put("entBusiUuid", businessUuid);
        }
        mSubscriptions.add(addressRepository.searchCities(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(cities -> {
                    displayCities(cities);
                }, e -> {
                    handleCityError(e);
                }));
    }

    private void displayCities(List<CityEntity> cities) {
        view.showCityList(cities);
    }

    private void handleCityError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }


    @Override
    public void loadDefaultCities() {
        List<CityEntity> entityList = new ArrayList<>();
        // The view is cast to Fragment, so it must be a Fragment or a ClassCastException follows;
        // no adcode is assigned to these entities.
        for (String cityName : Arrays.asList(((Fragment) view).getResources().getStringArray(R.array
                .city_array)
        )) {
            CityEntity entity = new CityEntity();
            entity.setCityName(cityName);
            entityList.add(entity);
        }
        view.showDefaultCityList(entityList);
    }

    @Override
    public void selectCity(CityEntity entity) {
        // A null city is ignored, and errors from this request are only printed, with no message
        // to the user.
        if (entity != null) {
            mSubscriptions.add(configRepository.loadBusinesses(entity.getAdcode())
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> showCityLoading())
                    .doAfterTerminate(() -> hideCityLoading())
                    .subscribe(businesses -> onBusinessesLoaded(entity, businesses),
                            Throwable::printStackTrace));
        }
    }

    private void showCityLoading() {
        view.showLoadingView(false);
    }

    private void hideCityLoading() {
        view.hideLoadingView();
    }

    private void onBusinessesLoaded(CityEntity entity, List<BusinessEntity> businesses) {
        // Each business with the matching uuid starts its own airport request, so duplicates start
        // duplicate requests; a null list, an empty list and no match all show the same toast.
        if (businesses != null && businesses.size() > 0) {
            boolean cityStatus = false;
            for (BusinessEntity businessEntity : businesses) {
                if ("ENTBUSINESS100000000000000000003".equals(businessEntity.getEntBusiUuid())) {
                    cityStatus = true;
                    loadAirports(businessEntity, entity);
                }
            }
            if (!cityStatus) {
                ToastUtils.getInstance().show("当前城市未开通此业务");
            }
        } else {
            ToastUtils.getInstance().show("当前城市未开通此业务");
        }
    }

    @Override
    public void setBusinessUuid(String businessUuid) {
        this.businessUuid = businessUuid;
    }

    @Override
    public String getBusinessUuid() {
        return businessUuid;
    }

    private void loadAirports(BusinessEntity entity, CityEntity cityEntity) {
        // Airports are looked up by the business's uuid, not by the city.
        mSubscriptions.add(configRepository.loadAirports(entity.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showAirportLoading())
                .doAfterTerminate(() -> hideAirportLoading())
                .subscribe(airports -> onAirportsLoaded(entity, cityEntity, airports), e -> handleAirportError
                        (e)));
    }

    private void showAirportLoading() {
        view.showLoadingView(false);
    }

    private void hideAirportLoading() {
        view.hideLoadingView();
    }

    private void onAirportsLoaded(BusinessEntity entity, CityEntity cityEntity, ArrayList<AirportEntity> airports) {
        // An empty or null airport list is treated the same as a city without the service.
        if (airports != null && airports.size() > 0) {
            view.onAirportCitySelected(entity, cityEntity, airports);
        } else {
            ToastUtils.getInstance().show("当前城市未开通此业务");
        }
    }

    private void handleAirportError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
