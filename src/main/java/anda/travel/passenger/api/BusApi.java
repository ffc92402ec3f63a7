/*
 * Declares Retrofit endpoints for route tickets: ticket intro, cities and routes, route detail and
 * checking, the user's route orders, cancellation, and payment by balance, Alipay or WeChat. Each
 * method returns an RxJava Observable whose reply is parsed into the stated entity type.
 */
package anda.travel.passenger.api;

import anda.travel.network.RequestBean;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BusApi {

    @POST("route/getTicketIntro")
    Observable<String> getTicketIntro();

    @POST("token/route/myRouteList")
    Observable<BusOrderListEntity> getMyRouteList(@Query("nowPage") int nowPage);

    //获取订单详情
    @POST("token/route/orderDetail")
    Observable<BusOrderDetailEntity> getRouteOrderDetail(@Query("orderUuid") String uuid);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * in the base URL; getRoutes works the same way.
     */
    @FormUrlEncoded
    @POST("/api/pass/route/getCity")
    Observable<List<BusCityEntity>> getBusCities(@FieldMap HashMap<String, Object> map);


    /**
     * orderUuid goes in the URL query string, not in a body, and Retrofit leaves the parameter out
     * entirely when it is null.
     */
    @POST("token/route/cancel")
    Observable<RequestBean> cancelRoute(@Query("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("/api/pass/route/getRoute")
    Observable<List<BusTransportRouteBean>> getRoutes(@FieldMap HashMap<String, Object> map);


    @POST("route/routeDetail")
    Observable<BusTransportRouteBean> getRouteDetail(@Query("transUuid") String transUuid);

    /* 余额支付 */
    @FormUrlEncoded
    @POST("token/pay/balance/routePay")
    Observable<BusTicketPayEntity> payRouteByBalance(@FieldMap HashMap<String, Object> map);

    /* 支付宝支付 */
    @FormUrlEncoded
    @POST("token/pay/alipay/routePay")
    Observable<BusTicketPayEntity> payRouteByAlipay(@FieldMap HashMap<String, Object> map);

    /* 微信支付 */
    @FormUrlEncoded
    @POST("token/pay/wx/routePay")
    Observable<BusTicketPayEntity> payRouteByWx(@FieldMap HashMap<String, Object> map);


    @FormUrlEncoded
    @POST("route/checkRoute")
    Observable<RequestBean> checkRoute(@FieldMap HashMap<String, Object> map);

}
