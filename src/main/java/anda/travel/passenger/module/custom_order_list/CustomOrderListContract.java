/*
 * Pairs the list screen's view and presenter: the presenter's refresh and loadMore fetch pages,
 * and the view answers with showOrders to replace the list or appendOrders to add a page.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.OrderListEntity;

import java.util.List;

/**
 * Custom order list
 */
public interface CustomOrderListContract {

    interface ViewContract extends IBaseView<PresenterContract> {

        void showOrders(List<OrderListEntity> orderListEntities);

        void appendOrders(List<OrderListEntity> orderListEntities);
    }

    interface PresenterContract extends IBasePresenter {
        void refresh();
        void loadMore();
    }
}
