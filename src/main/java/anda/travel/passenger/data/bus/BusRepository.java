/*
 * Gives the app one injected BusDataSource whose methods hand back the remote source's Observable
 * unchanged. No caching, thread switching or mapping is added, so emissions and errors reach
 * subscribers exactly as BusRemoteDataSource's BusApi calls produce them. Arguments keep their
 * order, which matters because several methods take adjacent String parameters that the compiler
 * cannot tell apart.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Passes every call on to {@link BusRemoteDataSource}.
 */
@Singleton
public class BusRepository implements BusDataSource {


    /**
     * Typed as the concrete BusRemoteDataSource rather than the interface, so injection must
     * supply that class.
     */
    private final BusRemoteDataSource dataSource;

    @Inject
    public BusRepository(BusRemoteDataSource remoteDataSource) {
        this.dataSource = remoteDataSource;
    }

    @Override
    public Observable<List<BusCityEntity>> getCities(int type, String city) {
        return dataSource.getCities(type, city);
    }

    @Override
    public Observable<List<BusTransportRouteBean>> searchRoutes(String oriCity, String destCity, long departTime, int nowPage) {
        // oriCity and destCity are both Strings; swapping them here would still compile and would
        // search the reverse route.
        return dataSource.searchRoutes(oriCity, destCity, departTime, nowPage);
    }

    @Override
    public Observable<BusTicketPayEntity> payOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean) {
        return dataSource.payOrder(transUuid, passSeat, routeBean);
    }

    @Override
    public Observable<BusTicketPayEntity> prepayOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean) {
        return dataSource.prepayOrder(transUuid, passSeat, routeBean);
    }

    @Override
    public Observable<BusTicketPayEntity> payOrderWithIp(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean routeBean) {
        // spbillCreateIp stays third, between passSeat and routeBean, matching the remote
        // signature.
        return dataSource.payOrderWithIp(transUuid, passSeat, spbillCreateIp, routeBean);
    }

    @Override
    public Observable<BusOrderDetailEntity> getOrderDetail(String orderId) {
        return dataSource.getOrderDetail(orderId);
    }

    @Override
    public Observable<BusOrderListEntity> getOrderList(int page) {
        return dataSource.getOrderList(page);
    }

    @Override
    public Observable<BusTransportRouteBean> getRouteDetail(String uuid) {
        return dataSource.getRouteDetail(uuid);
    }

    @Override
    public Observable<RequestBean> cancelRoute(String uuid) {
        return dataSource.cancelRoute(uuid);
    }

    @Override
    public Observable<String> getBusConfig() {
        return dataSource.getBusConfig();
    }

    @Override
    public Observable<RequestBean> buildRouteRequest(BusTransportRouteBean routeBean) {
        // routeBean is passed through as given, so a null bean fails in the remote source when its
        // getters are called.
        return dataSource.buildRouteRequest(routeBean);
    }

}
