/*
 * Loads a fare for a car type, order uuid and coupon uuid from OrderRepository and passes it to
 * the view as a CostVO. loadCost adds its subscription to the inherited mSubscriptions. The
 * loading view is shown on subscribe and hidden after termination, and errors go to
 * showNetworkError with the network error string. subscribe does nothing, and unSubscribe defers
 * to BasePresenter.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

/**
 * 费用明细Presenter
 */
public class CostDetailPresenter extends BasePresenter implements CostDetailContract.Presenter {

    private CostDetailContract.View2 view;
    private OrderRepository orderRepository;

    @Inject
    public CostDetailPresenter(CostDetailContract.View2 view, OrderRepository orderRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void loadCost(String carUuid, String orderUuid, String couponUuid) {
        // doAfterTerminate runs after either onCostLoaded or onLoadError, so the loading view is
        // hidden on both paths.
        mSubscriptions.add(
                orderRepository.fetchFare(carUuid, orderUuid, couponUuid)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::onLoadStart)
                        .doAfterTerminate(this::onLoadEnd)
                        .subscribe(this::onCostLoaded, this::onLoadError)
        );
    }

    private void onLoadStart() {
        view.showLoadingView(false);
    }

    private void onLoadEnd() {
        view.hideLoadingView();
    }

    private void onCostLoaded(FareEntity fareEntity) {
        view.showCost(CostVO.createFrom(fareEntity));
    }

    private void onLoadError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }
}
