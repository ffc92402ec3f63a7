/*
 * Pairs the route list view with its presenter. First-page and refresh results replace the list
 * via showRoutes; later pages are added via appendRoutes.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

public interface SelectRouteContract {

    interface View extends IBaseView<Presenter> {
        void showRoutes(List<BusTransportRouteBean> routes);

        void appendRoutes(List<BusTransportRouteBean> routes);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Stores the query. refreshRoutes and loadMoreRoutes reuse it, so this must be called
         * first.
         */
        void loadRoutes(String originCity, String destCity, long time);

        void refreshRoutes();

        void loadMoreRoutes();
    }
}
