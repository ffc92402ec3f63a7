/*
 * Pairs the order detail screen with its presenter: the presenter loads one order by id and hands
 * the result to the view's showOrderDetail.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.OrderDetailEntity;

/**
 * 订单详情
 */

public interface CustomOrderDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 展示订单详情
         * @param data entity
         */
        void showOrderDetail(OrderDetailEntity data);

    }

    interface Presenter extends IBasePresenter {
        void loadOrderDetail(String id);
    }
}
