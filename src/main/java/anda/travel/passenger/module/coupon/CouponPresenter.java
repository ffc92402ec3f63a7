package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter implements CouponContract.Presenter {

    private CouponContract.View2 view;
    private PassengersRepository repository;
    /**
     * Number of the last page loaded; loadMore asks for page + 1.
     */
    private int page = 1;

    @Inject
    public CouponPresenter(CouponContract.View2 view, PassengersRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // Only the first subscribe loads page 1, so returning to the screen keeps the list already
        // shown.
        if (mFirstSubscribe) {
            // Fetches page 1, maps each item with CouponVO.createFrom and collects them into one
            // list for the view.
            mSubscriptions.a(repository.getCoupons(1)
                    .o(CouponPresenter::toInitialIterable)
                    .r(CouponVO::createFrom)
                    .G().a(RxSchedulers.applySchedulers())
                    .b(this::showInitialLoading)
                    .f(this::hideInitialLoading)
                    .f(this::resetPage)
                    .b(this::showInitialCoupons, this::showInitialError));
        }
    }

    /**
     * Lets the raw list be flattened into single items for mapping.
     */
    private static Iterable toInitialIterable(List list) {
        return (Iterable) list;
    }

    private void showInitialLoading() {
        view.showLoadingView(false);
    }

    private void hideInitialLoading() {
        view.hideLoadingView();
    }

    private void resetPage() {
        // After a first-page load, the next loadMore requests page 2.
        page = 1;
    }

    private void showInitialCoupons(List<CouponVO> list) {
        view.showCoupons(list);
    }

    private void showInitialError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        // Same pipeline as the initial load, run whenever the user pulls to refresh.
        mSubscriptions.a(repository.getCoupons(1)
                .o(CouponPresenter::toRefreshIterable)
                .r(CouponVO::createFrom)
                .G().a(RxSchedulers.applySchedulers())
                .b(this::showRefreshLoading)
                .f(this::hideRefreshLoading)
                .f(this::resetPageOnRefresh)
                .b(this::showRefreshedCoupons, this::showRefreshError));
    }

    private static Iterable toRefreshIterable(List list) {
        return (Iterable) list;
    }

    private void showRefreshLoading() {
        view.showLoadingView(false);
    }

    private void hideRefreshLoading() {
        view.hideLoadingView();
    }

    private void resetPageOnRefresh() {
        page = 1;
    }

    private void showRefreshedCoupons(List<CouponVO> list) {
        view.showCoupons(list);
    }

    private void showRefreshError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        // Requests the next page; page only advances once the request ends, e.g. after page 3
        // loads, page becomes 3.
        mSubscriptions.a(repository.getCoupons(page + 1)
                .o(CouponPresenter::toMoreIterable)
                .r(CouponVO::createFrom)
                .G().a(RxSchedulers.applySchedulers())
                .b(this::showLoadMoreLoading)
                .f(this::hideLoadMoreLoading)
                .f(this::incrementPage)
                .b(this::showMoreCoupons, this::showLoadMoreError));
    }

    private static Iterable toMoreIterable(List list) {
        return (Iterable) list;
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(false);
    }

    private void hideLoadMoreLoading() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        // Runs when the request ends, so the next loadMore asks for the following page.
        ++ page;
    }

    private void showMoreCoupons(List<CouponVO> list) {
        view.showMoreCoupons(list);
    }

    private void showLoadMoreError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }
}
