/*
 * Loads the custom order list page by page from OrderRepository and passes the results to the
 * view. subscribe and refresh both fetch page 1 and replace the list; subscribe shows the loading
 * view around its request and refresh does not. loadMore fetches the page held in page and appends
 * it. Each request is added to mSubscriptions, and any error goes to showNetworkError with
 * network_error.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Tracks the next page to fetch. Both subscribe and refresh load page 1 and then set page to 2,
 * and each successful load-more raises it by one.
 */
public class CustomOrderListPresenter extends BasePresenter implements CustomOrderListContract.PresenterContract {

    private CustomOrderListContract.ViewContract view;
    private final OrderRepository repository;
    /**
     * Example: after page 1 loads this is 2, and after two successful load-mores it is 4.
     */
    private int page = 1;

    private Long startTime;
    private Long endTime;

    @Inject
    SpHelper sharedPrefs;


    @Inject
    public CustomOrderListPresenter(CustomOrderListContract.ViewContract view, OrderRepository orderRepository) {
        this.view = view;
        this.repository = orderRepository;
    }

    @Override
    public void subscribe() {
        // doAfterTerminate runs on both success and error, so page becomes 2 even when page 1
        // fails, and the next loadMore then asks for page 2.
        mSubscriptions.add(
            repository.fetchOrderList(1)
              .compose(RxSchedulers.applySchedulers())
              .doOnSubscribe(() -> showLoading())
              .doAfterTerminate(() -> hideLoading())
              .doAfterTerminate(() -> advancePageAfterFirstLoad())
              .subscribe(list -> onFirstPageLoaded(list), error -> onFirstPageError(error))
        );
    }

    private void showLoading() {
        view.showLoadingView(false);
    }
    private void hideLoading() {
        view.hideLoadingView();
    }
    private void advancePageAfterFirstLoad() {
        page = 2;
    }
    private void onFirstPageLoaded(List list ) {
        view.showOrders(list);
    }

    private void onFirstPageError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        // Unlike subscribe, no loading view is shown for this request.
        mSubscriptions.add(
            repository.fetchOrderList(1)
              .compose(RxSchedulers.applySchedulers())
              .doAfterTerminate(() -> advancePageAfterRefresh())
              .subscribe(list -> onRefreshLoaded(list), error -> onRefreshError(error))
        );
    }
    private void advancePageAfterRefresh() {
        page = 2;
    }
    private void onRefreshLoaded(List list) {
        view.showOrders(list);
    }
    private void onRefreshError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        // doOnNext raises page before the view receives the list, so only a delivered page
        // advances it. From page 3, a success moves to 4, while an error leaves 3 to be requested
        // again.
        mSubscriptions.add(
                repository.fetchOrderList(page)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(() -> showLoadMoreLoading())
                        .doAfterTerminate(() -> hideLoadMoreLoading())
                        .doOnNext(list -> incrementPage())
                        .subscribe(list -> onLoadMoreLoaded(list), error -> onLoadMoreError(error))
        );
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(false);
    }
    private void hideLoadMoreLoading() {
        view.hideLoadingView();
    }
    private void incrementPage() {
        page++;
    }
    private void onLoadMoreLoaded(List list) {
        view.appendOrders(list);
    }
    private void onLoadMoreError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

}
