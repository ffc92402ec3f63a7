/*
 * Loads a driver's detail and their evaluations page by page and pushes them to the view.
 * subscribe() issues the detail request and the first evaluation page, guarded by the base class's
 * mFirstSubscribe. loadMore() requests the page held in the page field and advances it after each
 * successful response. Both evaluation streams map entities to view objects and collect them into
 * one list before it reaches the view.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.module.vo.DriverDetailVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class DriverDetailPresenter extends BasePresenter implements DriverDetailContract.Presenter {
    private final OrderRepository orderRepository;
    private DriverDetailContract.View2 view;
    /**
     * The next evaluation page to request. It stays 1 until the first page's list arrives, becomes
     * 2, then goes one higher after each successful loadMore. A failed request leaves it
     * unchanged, so the same page is asked for again.
     */
    private int page = 1;

    private String uuid;

    @Inject
    public DriverDetailPresenter(DriverDetailContract.View2 view, OrderRepository orderRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
    }


    @Override
    public void subscribe() {
        if (mFirstSubscribe) {
            mSubscriptions.add(orderRepository.fetchDriverDetail(uuid).map(DriverDetailVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe((DriverDetailVO detail) -> {
                        showDriverDetail(detail);
                    }, (Throwable error) -> {
                        onDetailError(error);
                    })
            );
            // Example: the list for page 1 arrives, doOnNext sets page to 2, and the next loadMore
            // fetches page 2.
            mSubscriptions.add(orderRepository.fetchEvaluations(uuid, page)
                    .flatMapIterable(eva -> asFirstPageSource(eva))
                    .map(OrderEvaluationVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> hideLoadingIndicator())
                    .doAfterTerminate(() -> showLoadingIndicator())
                    .doOnNext(eva -> setSecondPage())
                    .subscribe((List<OrderEvaluationVO> eva) -> {
                        onEvaluationsLoaded(eva);
                    }, (Throwable error) -> {
                        onEvaluationError(error);
                    })
            );
        }
    }

    /**
     * Returns the raw list unchanged, typed as entities so flatMapIterable can emit them one by
     * one for mapping.
     */
    private static Iterable<OrderEvaluationEntity> asFirstPageSource(List eva) {
        return eva;
    }

    private void showDriverDetail(DriverDetailVO driverDetail) {
        // The user info goes to the header, and the evaluation counts are shown as tags.
        view.showDriverInfo(driverDetail.getUserInfo());
        view.showTags(driverDetail.getEvaluateCount());
    }

    private void onDetailError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }


    private void hideLoadingIndicator() {
        view.showLoadingView(false);
    }

    private void showLoadingIndicator() {
        view.hideLoadingView();
    }

    private void setSecondPage() {
        page = 2;
    }

    private void onEvaluationsLoaded(List<OrderEvaluationVO> evas) {
        view.showEvaluations(evas);
    }

    private void onEvaluationError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void setDriverUuid(String driverUuid) {
        this.uuid = driverUuid;
    }

    @Override
    public void loadMore() {
        // Not gated by mFirstSubscribe: every call adds a new request to mSubscriptions, using
        // whatever value page currently holds.
        mSubscriptions.add(orderRepository.fetchEvaluations(uuid, page)
                .flatMapIterable(eva -> asMoreSource(eva))
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideMoreLoading())
                .doAfterTerminate(() -> showMoreLoading())
                .doOnNext(eva -> nextPage())
                .subscribe((List<OrderEvaluationVO> eva) -> {
                    onMoreEvaluationsLoaded(eva);
                }, (Throwable error) -> {
                    onMoreEvaluationError(error);
                })
        );
    }

    private static Iterable<OrderEvaluationEntity> asMoreSource(List eva) {
        return eva;
    }

    private void hideMoreLoading() {
        view.showLoadingView(false);
    }

    private void showMoreLoading() {
        view.hideLoadingView();
    }

    /**
     * Runs once per successful page, because toList emits a single list.
     */
    private void nextPage() {
        ++page;
    }

    private void onMoreEvaluationsLoaded(List<OrderEvaluationVO> evas) {
        view.appendEvaluations(evas);
    }

    private void onMoreEvaluationError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

}
