/*
 * Loads one order's details from OrderRepository and passes the result to the view. The view and
 * repository come through the constructor and the SpHelper field is injected afterwards. Each
 * load's subscription is added to the inherited mSubscriptions.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderDetailEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import javax.inject.Inject;

/**
 * 订单详情
 */

public class CustomOrderDetailPresenter extends BasePresenter implements CustomOrderDetailContract.Presenter{

    /**
     * Injected after construction from the app component's sp() provider.
     */
    @Inject SpHelper schedulers;

    private Long startTime;
    private Long endTime;
    private int page = 1;

    private final OrderRepository repository;
    private CustomOrderDetailContract.View view;

    @Inject
    public CustomOrderDetailPresenter(CustomOrderDetailContract.View view, OrderRepository repository) {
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
    public void loadOrderDetail(String id) {
        // The result arrives in showDetail, and any error goes to handleError, which reports it
        // through showNetworkError with the network_error string.
        mSubscriptions.add(
                repository.fetchOrderDetail(id)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::showDetail,this::handleError)
        );
    }

    private void showDetail(OrderDetailEntity entity) {
        view.showOrderDetail(entity);
    }

    private void handleError(Throwable e) {
        showNetworkError(e,R.string.network_error,view);
    }
}
