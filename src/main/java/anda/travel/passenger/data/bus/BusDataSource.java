package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

import rx.d_2;

/**
 * All bus queries and payments; each returns an observable that the caller subscribes to.
 */
public interface BusDataSource {

    d_2<List<BusCityEntity>> getCities(int type, String city);

    d_2<BusTransportRouteBean> getRouteDetail(String uuid);

    /**
     * payOrder, prepayOrder and payOrderWithIp take the same route fields but pay through
     * different channels.
     */
    d_2<BusTicketPayEntity> payOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean);

    d_2<RequestBean> buildRouteRequest(BusTransportRouteBean routeBean);

    d_2<List<BusTransportRouteBean>> searchRoutes(String oriCity, String destCity, long departTime, int nowPage);

    d_2<BusOrderDetailEntity> getOrderDetail(String orderId);

    d_2<BusTicketPayEntity> prepayOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean);
    d_2<BusTicketPayEntity> payOrderWithIp(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean routeBean);


    d_2<BusOrderListEntity> getOrderList(int page);

    /**
     * The implementation sends this uuid to the cancel-route endpoint.
     */
    d_2<RequestBean> getTicketRequest(String tempUuid);

    d_2<String> getBusConfig();
}
