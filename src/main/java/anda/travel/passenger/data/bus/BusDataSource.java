/*
 * Declares the bus-ticket operations of the passenger app: city lookup, route search and detail, a
 * route check, three payment variants, order detail and list, cancellation and a config text.
 * Every method returns an RxJava Observable, so no work starts until a caller subscribes.
 * BusRemoteDataSource implements it over BusApi, and BusRepository implements it by delegating to
 * that class.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

import rx.Observable;

public interface BusDataSource {

    Observable<List<BusCityEntity>> getCities(int type, String city);

    Observable<BusTransportRouteBean> getRouteDetail(String uuid);

    Observable<BusTicketPayEntity> payOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean);

    Observable<RequestBean> buildRouteRequest(BusTransportRouteBean routeBean);

    Observable<List<BusTransportRouteBean>> searchRoutes(String oriCity, String destCity, long departTime, int nowPage);

    Observable<BusOrderDetailEntity> getOrderDetail(String orderId);

    Observable<BusTicketPayEntity> prepayOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean);
    /**
     * Takes the same order inputs as prepayOrder plus spbillCreateIp, which the remote
     * implementation adds to the params it sends.
     */
    Observable<BusTicketPayEntity> payOrderWithIp(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean routeBean);


    Observable<BusOrderListEntity> getOrderList(int page);

    Observable<RequestBean> cancelRoute(String orderUuid);

    Observable<String> getBusConfig();
}
