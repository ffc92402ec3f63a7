/*
 * Loads the coupons that can pay for one order, page by page, and pushes them to the view.
 * initParams must run first because every request passes the stored order uuid. The first
 * subscribe and every refresh fetch page 1 and replace the list, while loadMoreCoupons fetches
 * pageNum + 1 and appends. pageNum rises only after a load-more page arrives and returns to 1 when
 * an initial or refresh request ends, whether it succeeds or fails. Each request shows the loading
 * view at start, hides it at the end, and maps CouponEntity items to CouponVO.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectCouponPresenter extends BasePresenter implements SelectCouponContract.Presenter {

    private PassengersRepository repository;
    private SelectCouponContract.View2 view;
    /**
     * For example, after a refresh pageNum is 1, so load-more asks for page 2 and sets pageNum to
     * 2 on success, and the next load-more asks for page 3. A failed load-more leaves pageNum
     * unchanged, so a retry requests the same page.
     */
    private int pageNum = 1;
    private String carType;
    private String orderUuid;
    private String couponUuid;

    @Inject
    public SelectCouponPresenter(SelectCouponContract.View2 view, PassengersRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // The initial request is sent only while the base class's mFirstSubscribe flag is true;
        // otherwise subscribe does nothing here.
        if (mFirstSubscribe) {
            mSubscriptions.add(repository.getCouponPayList(1,orderUuid)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(this::showInitLoading)
                    .doAfterTerminate(this::hideInitLoading)
                    .doAfterTerminate(this::resetPageToFirstOnInit)
                    .subscribe(this::handleInitResult, this::handleInitError));
        }
    }

    private void showInitLoading() {
        view.showLoadingView(false);
    }

    private void hideInitLoading() {
        view.hideLoadingView();
    }

    private void resetPageToFirstOnInit() {
        pageNum = 1;
    }

    private void handleInitResult(CouponPayListEntity couponPayListEntity) {
        ArrayList<CouponVO> couponList = new ArrayList<>();
        // A null coupon list is treated as empty, so the view still gets the count and an empty
        // replacement list.
        if (couponPayListEntity.getCouponList() != null)
        for (CouponEntity couponEntity:couponPayListEntity.getCouponList()){
            couponList.add(CouponVO.createFrom(couponEntity));
        }
        view.showCouponNum(couponPayListEntity.getCouponNum());
        view.replaceCoupons(couponList);
    }

    private void handleInitError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void initParams(String carType, String orderUuid,String couponUuid) {
        this.carType = carType;
        this.orderUuid = orderUuid;
        this.couponUuid = couponUuid;
    }

    @Override
    public void refreshCoupons() {
        // Always asks for page 1 regardless of pageNum, and pageNum is reset only after this
        // request ends.
        mSubscriptions.add(repository.getCouponPayList(1,orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::hideRefreshLoading)
                .doAfterTerminate(this::resetPageToFirstOnRefresh)
                .subscribe(this::handleRefreshResult, this::handleRefreshError));
    }

    private void showRefreshLoading() {
        view.showLoadingView(false);
    }

    private void hideRefreshLoading() {
        view.hideLoadingView();
    }

    private void resetPageToFirstOnRefresh() {
        pageNum = 1;
    }

    private void handleRefreshResult(CouponPayListEntity couponPayListEntity) {
        ArrayList<CouponVO> couponList = new ArrayList<>();
        if (couponPayListEntity.getCouponList() != null)
        for (CouponEntity couponEntity:couponPayListEntity.getCouponList()){
            couponList.add(CouponVO.createFrom(couponEntity));
        }
        view.showCouponNum(couponPayListEntity.getCouponNum());
        view.replaceCoupons(couponList);
    }

    private void handleRefreshError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMoreCoupons() {
        // Nothing resets pageNum here: it advances in handleLoadMoreResult, only after the view
        // has appended the results.
        mSubscriptions.add(repository.getCouponPayList(pageNum + 1,orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadMoreLoading)
                .doAfterTerminate(this::hideLoadMoreLoading)
                .subscribe(this::handleLoadMoreResult, this::handleLoadMoreError));
    }

    private void showLoadMoreLoading() {
        view.showLoadingView(false);
    }

    private void hideLoadMoreLoading() {
        view.hideLoadingView();
    }

    /**
     * This runs only when a load-more page has arrived, so it comes after the request and is
     * not tied to an item count.
     */
    private void incrementPage() {
        pageNum++;
    }

    private void handleLoadMoreResult(CouponPayListEntity couponPayListEntity) {
        ArrayList<CouponVO> couponList = new ArrayList<>();
        if (couponPayListEntity.getCouponList() != null)
        for (CouponEntity couponEntity:couponPayListEntity.getCouponList()){
            couponList.add(CouponVO.createFrom(couponEntity));
        }
        // The view gets the count sent with this page as well as the page's items.
        view.showCouponNum(couponPayListEntity.getCouponNum());
        view.appendCoupons(couponList);
        incrementPage();
    }

    private void handleLoadMoreError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }
}
