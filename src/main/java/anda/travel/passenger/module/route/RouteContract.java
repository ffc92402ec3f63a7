/*
 * Pairs the history-route view and presenter. Refresh results go to showRoutes, which replaces the
 * list, and loadMore results go to appendRoutes, which adds a page to it.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.RouteVO;

/**
 * 历史订单合同接口类
 */
public interface RouteContract {

    interface View2 extends IBaseView<Presenter> {
        /**
         * 展示历史行程的View
         * @param routes routes
         */
        void showRoutes(RouteVO routes);

        /**
         * 上拉加载更多
         * @param routes routes
         */
        void appendRoutes(RouteVO routes);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    }
}
