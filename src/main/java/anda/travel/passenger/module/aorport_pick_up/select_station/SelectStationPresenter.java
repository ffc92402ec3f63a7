/*
 * Loads the sites for the current city and site type and feeds them to the view. setCity stores
 * the city, shows its name and starts a load at once. It is called both by the fragment with the
 * first city and by a type-1000 AddressEvent on the bus. Each load is added to mSubscriptions and
 * shows a loading view until it ends.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.event.AddressEvent;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择机场和站点 Presenter
 */

public class SelectStationPresenter extends BasePresenter implements SelectStationContract.Presenter {

    private final RepositoryProxy repository;
    private SelectStationContract.View2 view;
    private String siteType;
    private CityEntity city;
    /**
     * Copied from the city in setCity; it is the only city key sent to the repository.
     */
    private String adcode;

    @Inject
    public SelectStationPresenter(SelectStationContract.View2 view, RepositoryProxy repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Returns 2 when siteType equals the constant the fragment also tests, and 1 otherwise,
     * including when siteType is null.
     */
    private int getServiceType() {
        return "ENTBUSINESS100000000000000000010".equals(siteType) ? 2 : 1;
    }

    @Override
    public void loadSites() {

        // doAfterTerminate hides the loading view after either success or error; errors go to
        // showNetworkError with the network_error string.
        mSubscriptions.add(repository.loadSites(adcode, getServiceType()).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> this.showLoading())
                .doAfterTerminate(() -> this.hideLoading())
                .subscribe((list) -> this.showSites(list), (throwable) -> this.showError(throwable)));

    }

    private void showLoading() {
        view.showLoadingView(false);

    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showSites(List list) {
        view.showSites(list);

    }

    private void showError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    @Override
    public void setCity(CityEntity city) {
        this.city = city;
        this.adcode = city.getAdcode();
        view.showCityName(city.getCityName());
        loadSites();
    }

    @Override
    public String getSiteType() {
        return siteType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        // Other event types and a missing payload are ignored; the payload is cast to CityEntity,
        // and setCity then reloads the list.
        if (event.type == 1000&&event.obj1!=null) {
            this.setCity((CityEntity) event.obj1);
        }
    }

    @Override
    public CityEntity getCity() {
        return city;
    }

    @Override
    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }



}
