/*
 * Loads the user's coupons page by page from PassengersRepository, converts each CouponEntity to a
 * CouponVO and hands the list to the view. subscribe loads page 1 only on the first subscription,
 * refresh reloads page 1, and loadMore asks for the page after the last one loaded. The page field
 * tracks that position and is shared by all three flows. Each request runs through RxSchedulers
 * and shows the loading view while pending. Failures go to showNetworkError with the network_error
 * message.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.data.entity.CouponEntity;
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
     * 1-based number of the last page loaded. It is set back to 1 after every page-1 request ends
     * and raised by one after each successful loadMore.
     */
    private int page = 1;

    @Inject
    public CouponPresenter(CouponContract.View2 view, PassengersRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // Loads only while the BasePresenter flag mFirstSubscribe is set.
        if (mFirstSubscribe) {
            // Each list the repository emits is split into single entities so map can convert them
            // one by one. toList then gathers all converted items into one List once the source
            // completes.
            mSubscriptions.add(repository.getCoupons(1)
                    .flatMapIterable(CouponPresenter::toInitialIterable)
                    .map(CouponVO::createFrom)
                    .toList().compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(this::showInitialLoading)
                    .doAfterTerminate(this::hideInitialLoading)
                    .doAfterTerminate(this::resetPage)
                    .subscribe(this::showInitialCoupons, this::showInitialError));
        }
    }

    /**
     * Casts the raw List to an Iterable of CouponEntity for flatMapIterable. The cast is
     * unchecked, so element types are only met when createFrom uses them.
     */
    private static Iterable<CouponEntity> toInitialIterable(List list) {
        return (Iterable) list;
    }

    private void showInitialLoading() {
        view.showLoadingView(false);
    }

    private void hideInitialLoading() {
        view.hideLoadingView();
    }

    /**
     * Runs after success or error, so a failed first load still leaves paging at page 1.
     */
    private void resetPage() {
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
        // Runs the same pipeline as the first load, but on every pull-to-refresh, whatever the
        // subscription state.
        mSubscriptions.add(repository.getCoupons(1)
                .flatMapIterable(CouponPresenter::toRefreshIterable)
                .map(CouponVO::createFrom)
                .toList().compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::hideRefreshLoading)
                .doAfterTerminate(this::resetPageOnRefresh)
                .subscribe(this::showRefreshedCoupons, this::showRefreshError));
    }

    private static Iterable<CouponEntity> toRefreshIterable(List list) {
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

    /**
     * An empty page still emits one empty list. page is still raised, and showMoreCoupons passes
     * the list on to the view, which treats it as the end of the list.
     */
    @Override
    public void loadMore() {
        // Requests the next page; page only advances once the request succeeds, e.g. after page 3
        // loads, page becomes 3.
        mSubscriptions.add(repository.getCoupons(page + 1)
                .flatMapIterable(CouponPresenter::toMoreIterable)
                .map(CouponVO::createFrom)
                .toList().compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadMoreLoading)
                .doAfterTerminate(this::hideLoadMoreLoading)
                .doOnNext(list -> incrementPage())
                .subscribe(this::showMoreCoupons, this::showLoadMoreError));
    }

    private static Iterable<CouponEntity> toMoreIterable(List list) {
        return (Iterable) list;
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(false);
    }

    private void hideLoadMoreLoading() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        // Runs when the request succeeds, so the next loadMore asks for the following page.
        ++ page;
    }

    private void showMoreCoupons(List<CouponVO> list) {
        view.showMoreCoupons(list);
    }

    private void showLoadMoreError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }
}
