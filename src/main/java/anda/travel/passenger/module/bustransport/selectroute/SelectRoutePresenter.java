/*
 * Fetches pages of bus routes from BusRepository for a city pair and a day, and hands them to the
 * view. It keeps the last query and a page counter so that refresh and load-more can repeat the
 * query. loadRoutes and refreshRoutes always ask for page 1 and set the counter back to 1 when
 * they finish. loadMoreRoutes asks for the next page and advances the counter when it arrives.
 * Each request shows the view's loading indicator while running and reports failures through
 * showNetworkError.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import java.util.List;

import javax.inject.Inject;

public class SelectRoutePresenter extends BasePresenter implements SelectRouteContract.Presenter {

    private final BusRepository repository;
    private String originCity;
    private String destCity;
    private long selectedTime;
    private SelectRouteContract.View view;
    /**
     * Last page received. It starts at 1, returns to 1 after every page-1 request ends, and rises
     * by one on each load-more result.
     */
    private int page = 1;
    @Inject
    SpHelper preferences;
    @Inject
    BusinessManager businessManager;


    @Inject
    public SelectRoutePresenter(SelectRouteContract.View view, BusRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void loadRoutes(String originCity, String destCity, long time) {
        this.originCity = originCity;
        this.destCity = destCity;
        this.selectedTime = time;
        this.repository.searchRoutes(originCity, destCity, time, 1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate (this::hideLoading)
                .doAfterTerminate(this::resetPage)
                .subscribe(this::onRoutesLoaded, this::onLoadError);
    }

    private void showLoading() {
        view.showLoadingView(false);
    }
    private void hideLoading() {
        view.hideLoadingView();
    }
    private void resetPage() {
        page=1;
    }
    private void onRoutesLoaded(List<BusTransportRouteBean> routes) {
        view.showRoutes(routes);
    }
    private void onLoadError(Throwable e) {
        showNetworkError(e,R.string.network_error,view);
    }
    @Override
    public void refreshRoutes() {
        repository.searchRoutes(originCity, destCity, selectedTime, 1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate (this::hideRefreshLoading)
                .doAfterTerminate(this::resetRefreshPage)
                .subscribe(this::onRoutesRefreshed, this::onRefreshError);

    }

    private void showRefreshLoading() {
        view.showLoadingView(false);
    }
    private void hideRefreshLoading() {
        view.hideLoadingView();
    }
    private void resetRefreshPage() {
        page=1;
    }
    private void onRoutesRefreshed(List<BusTransportRouteBean> routes) {
        view.showRoutes(routes);
    }

    private void onRefreshError(Throwable e) {
        showNetworkError(e,R.string.network_error,view);
    }

    @Override
    public void loadMoreRoutes() {
        // Asks for page + 1. page is increased only when the page arrives, so two load-more
        // calls made before the first finishes would both ask for the same page.
        this.repository.searchRoutes(originCity, destCity, selectedTime, page + 1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showMoreLoading)
                .doAfterTerminate (this::hideMoreLoading)
                .doOnNext(routes -> incrementPage())
                .subscribe(this::onMoreRoutesLoaded, this::onMoreLoadError);

    }
    private void showMoreLoading() {
        view.showLoadingView(false);
    }
    private void hideMoreLoading() {
        view.hideLoadingView();
    }
    private void incrementPage() {
        page++;
    }
    private void onMoreRoutesLoaded(List<BusTransportRouteBean> routes) {
        view.appendRoutes(routes);
    }

    private void onMoreLoadError(Throwable e) {
        showNetworkError(e,R.string.network_error,view);

    }
}
