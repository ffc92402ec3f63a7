/*
 * Implements BusDataSource by turning each call's arguments into a BusApi request and returning
 * that call's Observable untouched. Lookups build a fresh HashMap or pass a single id. The three
 * pay methods and the route check all copy the same route fields out of a BusTransportRouteBean:
 * origin and destination city and station, depart time and price. Only the pay methods start from
 * locationParams' map, so only payment requests also carry whatever that builder supplies.
 */
package anda.travel.passenger.data.bus;

import anda.travel.network.RequestBean;
import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BusRemoteDataSource implements BusDataSource {

    private BusApi busApi;

    /**
     * Source of the base param map for the pay methods; it is read only through
     * getLocParamsBuilder.
     */
    private final UserLocationParams locationParams;

    @Inject
    public BusRemoteDataSource(BusApi busApi, UserLocationParams locationParams) {
        this.busApi = busApi;
        this.locationParams = locationParams;
    }

    @Override
    public Observable<List<BusCityEntity>> getCities(int type, String city) {
        HashMap<String, Object> params = new HashMap<>();
        // Integer values are sent as strings here, e.g. type 2 becomes "2".
        params.put("type", "" + type);
        // A null city is sent as an empty string rather than being left out or sent as null.
        params.put("city", city == null ? "" : city);
        return busApi.getBusCities(params);
    }

    @Override
    public Observable<List<BusTransportRouteBean>> searchRoutes(String oriCity, String destCity, long departTime, int nowPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oriCity", oriCity);
        params.put("destCity", destCity);
        // The long departTime is formatted with the pattern yyyy-MM-dd, so any hours and minutes
        // it holds are not sent.
        params.put("departTime", DateUtils.format(departTime, "yyyy-MM-dd"));
        params.put("nowPage", "" + nowPage);
        return busApi.getRoutes(params);
    }

    @Override
    public Observable<BusTicketPayEntity> payOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean) {
        // routeBean must be non-null because its getters are called directly below. passSeat is
        // put as an Integer object, unlike the string-converted values in the other methods.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        params.put("transUuid", transUuid);
        params.put("passSeat", passSeat);
        params.put("originCity", routeBean.getOriginCity());
        params.put("originStation", routeBean.getOriginStation());
        params.put("destCity", routeBean.getDestCity());
        params.put("destStation", routeBean.getDestStation());
        // The bean's depart time is sent in its plain string form, not date-formatted as in
        // searchRoutes.
        params.put("departTime", "" + routeBean.getDepartTime());
        params.put("price", routeBean.getPrice());
        // Same field set as prepayOrder and payOrderWithIp; only the BusApi endpoint differs,
        // which here is payRouteByBalance.
        return busApi.payRouteByBalance(params);
    }

    @Override
    public Observable<BusTicketPayEntity> prepayOrder(String transUuid, Integer passSeat, BusTransportRouteBean routeBean) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        params.put("transUuid", transUuid);
        params.put("passSeat", passSeat);
        params.put("originCity", routeBean.getOriginCity());
        params.put("originStation", routeBean.getOriginStation());
        params.put("destCity", routeBean.getDestCity());
        params.put("destStation", routeBean.getDestStation());
        params.put("departTime", "" + routeBean.getDepartTime());
        params.put("price", routeBean.getPrice());
        return busApi.payRouteByAlipay(params);
    }

    @Override
    public Observable<BusTicketPayEntity> payOrderWithIp(String transUuid, Integer passSeat, String spbillCreateIp, BusTransportRouteBean routeBean) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        params.put("transUuid", transUuid);
        params.put("passSeat", passSeat);
        // This is the only extra key compared with the other two pay methods; a null
        // spbillCreateIp is put as is.
        params.put("spbillCreateIp", spbillCreateIp);
        params.put("originCity", routeBean.getOriginCity());
        params.put("originStation", routeBean.getOriginStation());
        params.put("destCity", routeBean.getDestCity());
        params.put("destStation", routeBean.getDestStation());
        params.put("departTime", "" + routeBean.getDepartTime());
        params.put("price", routeBean.getPrice());
        return busApi.payRouteByWx(params);
    }

    @Override
    public Observable<BusOrderDetailEntity> getOrderDetail(String orderId) {
        return busApi.getRouteOrderDetail(orderId);
    }

    @Override
    public Observable<BusOrderListEntity> getOrderList(int page) {
        return busApi.getMyRouteList(page);
    }

    @Override
    public Observable<BusTransportRouteBean> getRouteDetail(String uuid) {
        return busApi.getRouteDetail(uuid);
    }

    @Override
    public Observable<RequestBean> cancelRoute(String uuid) {
        return busApi.cancelRoute(uuid);
    }

    @Override
    public Observable<String> getBusConfig() {
        return busApi.getTicketIntro();
    }

    @Override
    public Observable<RequestBean> buildRouteRequest(BusTransportRouteBean routeBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("routeUuid", routeBean.getUuid());
        // seat takes getRemindTicket's value as a string, e.g. 5 becomes "5".
        params.put("seat", "" + routeBean.getRemindTicket());
        params.put("originCity", routeBean.getOriginCity());
        params.put("originStation", routeBean.getOriginStation());
        params.put("destCity", routeBean.getDestCity());
        params.put("destStation", routeBean.getDestStation());
        params.put("departTime", "" + routeBean.getDepartTime());
        params.put("price", routeBean.getPrice());
        // Unlike the pay methods, this map starts empty and carries routeUuid instead of transUuid
        // before being sent to BusApi.checkRoute.
        return busApi.checkRoute(params);
    }
}
