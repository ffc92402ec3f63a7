/*
 * Loads history-route pages from OrderRepository and passes them to the view after
 * RouteVO.createFrom converts them. subscribe and refresh both fetch page 1 and replace the list;
 * subscribe shows a loading view and refresh does not. loadMore fetches the current page and
 * appends it. The page field is shared by these three paths: the first two set it to 2 when they
 * end, and each successful load-more adds 1.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.module.vo.RouteVO;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

/**
 * 历史订单逻辑实现
 */
public class RoutePresenter extends BasePresenter implements RouteContract.Presenter {

    private RouteContract.View2 view;

    private OrderRepository repository;

    /** 当前页码 */
    private int page = 1;

    @Inject
    public RoutePresenter(RouteContract.View2 view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // doAfterTerminate runs on error as well as on success, so even a failed first load leaves
        // page at 2, and the next load-more asks for page 2.
        mSubscriptions.add(repository.fetchRoute(1)
                .compose(RxSchedulers.<RouteEntity>applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .doAfterTerminate(this::resetPageAfterFirstLoad)
                .subscribe(this::showFirstPage, this::showFirstPageError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Sets the value rather than incrementing it, so repeated first loads never move the counter
     * past 2.
     */
    private void resetPageAfterFirstLoad() {
        page = 2;
    }

    private void showFirstPage(RouteEntity routeEntity) {
        view.showRoutes(RouteVO.createFrom(routeEntity));
    }

    /**
     * All three load paths report errors through BasePresenter's showNetworkError with the same
     * network_error string.
     */
    private void showFirstPageError(Throwable ex) {
        showNetworkError(ex, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        mSubscriptions.add(repository.fetchRoute(1)
                .compose(RxSchedulers.<RouteEntity>applySchedulers())
                .doAfterTerminate(this::resetPageAfterRefresh)
                .subscribe(this::showRefreshedRoutes, this::showRefreshError));
    }

    private void resetPageAfterRefresh() {
        page = 2;
    }

    private void showRefreshedRoutes(RouteEntity routeEntity) {
        view.showRoutes(RouteVO.createFrom(routeEntity));
    }

    private void showRefreshError(Throwable ex) {
        showNetworkError(ex, R.string.network_error, view);
    }

    /**
     * doOnNext advances the page only when a page arrives. A failed load-more leaves page
     * unchanged, so the next attempt asks for the same page again.
     */
    @Override
    public void loadMore() {
        // Uses the current page. For example, after a refresh page is 2, and each successful
        // load-more then adds 1.
        mSubscriptions.add(repository.fetchRoute(page)
                .compose(RxSchedulers.<RouteEntity>applySchedulers())
                .doOnSubscribe(this::showLoadingMore)
                .doAfterTerminate(this::hideLoadingMore)
                .doOnNext(routeEntity -> advancePage())
                .subscribe(this::appendRoutes, this::showLoadMoreError));
    }

    private void showLoadingMore() {
        view.showLoadingView(false);
    }

    private void hideLoadingMore() {
        view.hideLoadingView();
    }

    private void advancePage() {
        page++;
    }

    private void appendRoutes(RouteEntity routeEntity) {
        view.appendRoutes(RouteVO.createFrom(routeEntity));
    }

    private void showLoadMoreError(Throwable ex) {
        showNetworkError(ex, R.string.network_error, view);
    }
}
