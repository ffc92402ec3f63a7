/*
 * Declares Retrofit endpoints for ride orders: fare and wait-fare lookups, immediate, scheduled
 * and pooled order creation, cancellation and cancel messages, complaint status, invoices,
 * position tracking, the order list and home-page status. Parameters travel in three ways: @Query
 * values in the URL, @Field or @FieldMap values as a form body, and one @QueryMap. In
 * addPoolAppointmentOrder the @QueryMap has no form encoding, so its entries go into the URL.
 * Paths without a leading slash resolve against the base URL the Retrofit instance is built with.
 * getOrderFareDetail posts to the same fare/detail path as FareApi's getFareDetail.
 */
package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 订单接口
 */
public interface OrderApi {
    //获取预计金额
    @FormUrlEncoded
    @POST("fare/detail")
    Observable<FareEntity> getOrderFareDetail(@FieldMap HashMap<String, String> map);

    //获取等候费用
    @POST("waitFare/detail")
    Observable<WaitEntity> getWaitFareDetailByOrder(@Query("orderUuid") String orderUuid);

    /* 设置拼座实时订单*/
    @FormUrlEncoded
    @POST("pool/addRealtime")
    Observable<OrderEntity> addPoolRealtimeOrder(@FieldMap HashMap<String, Object> map);
    /* 设置拼座预约订单*/

    @POST("pool/addAppotime")
    Observable<OrderEntity> addPoolAppointmentOrder(@QueryMap HashMap<String, Object> map);

    //获取取消详情

    @POST("cancel/detail")
    Observable<CancelEntity> getCancelDetail(@Query("orderUuid") String orderUuid);

    /* 添加订单取消消息 */
    @FormUrlEncoded
    @POST("cancelMsg/add")
    Observable<String> addCancelMessage(@FieldMap HashMap<String, Object> map);

    //app获取符合投诉状态

    @FormUrlEncoded
    @POST("complain/status")
    Observable<CommentEntity> getComplainStatus(@Field("orderUuid") String orderUuid);

    /* 获取拼座订单信息 */
    @POST("pool/info")
    Observable<OrderEntity> getPoolInfo(@Query("orderUuid") String orderUuid);

    /*获取发票list*/
    @FormUrlEncoded
    @POST("invoice/list")
    Observable<ArrayList<OrderInvoiceEntity>> getInvoices(@Field("nowPage") int nowPage);

    //取消订单
    @FormUrlEncoded
    @POST("cancel")
    Observable<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * Each argument becomes one form field. Double values are always sent, so an unset coordinate
     * goes out as 0.0, while a null String argument is left out of the body.
     * addAppointmentOrderForm below adds departTime to this same set of fields.
     */
    @FormUrlEncoded
    @POST("addRealtime")
    Observable<OrderEntity> addRealtimeOrderForm(@Field("origin") String origin, @Field("originTitle") String originTitle, @Field("originCity") String originCity, @Field("originLat") double originLat,
                                          @Field("originLng") double originLng, @Field("dest") String dest, @Field("destTitle") String destTitle, @Field("destCity") String destCity, @Field("destLat") double destLat,
                                          @Field("destLng") double destLng, @Field("actualName") String actualName, @Field("actualMobile") String actualMobile, @Field("content") String content, @Field("serviceFare") double serviceFare);

    //添加预约订单
    @FormUrlEncoded
    @POST("addAppotime")
    Observable<OrderEntity> addAppointmentOrderForm(@Field("origin") String origin, @Field("originTitle") String originTitle, @Field("originCity") String originCity, @Field("originLat") double originLat,
                                             @Field("originLng") double originLng, @Field("dest") String dest, @Field("destTitle") String destTitle, @Field("destCity") String destCity, @Field("destLat") double destLat,
                                             @Field("destLng") double destLng, @Field("actualName") String actualName, @Field("actualMobile") String actualMobile, @Field("departTime") long departTime, @Field("content") String content,
                                             @Field("serviceFare") double serviceFare);

    //确认取消定单
    @FormUrlEncoded
    @POST("confirmCancel")
    Observable<String> confirmCancel(@Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);

    //获取订单详情

    @POST("detail")
    Observable<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    /**
     * Unlike the other order calls here, this one names the order by an int orderId. Both orderId
     * and status travel in the URL query string and are always present because they are
     * primitives.
     */
    @POST("setStatus")
    Observable<String> setOrderStatus(@Query("orderId") int orderId, @Query("status") int status);

    /**
     * Pages by nowPage sent as a form field. The reply is parsed into a single RouteEntity rather
     * than a list.
     */
    @FormUrlEncoded
    @POST("list")
    Observable<RouteEntity> getRouteOrderList(@Field("nowPage") int nowPage);

    /**
     * 获取当前位置
     *
     */
    @POST("position/list")
    Observable<List<RealPointEntity>> getPositionList(@Query("orderUuid") String orderUuid);

    //获取首页订单状态
    @POST("homePage/status")
    Observable<HomeOrderEntity> getHomeOrderStatus();

    //添加定制订单
    @FormUrlEncoded
    @POST("custom/add")
    Observable<String> addCustomOrder(@FieldMap HashMap<String, String> map);

    //添加包车订单
    @FormUrlEncoded
    @POST("charter/add")
    Observable<List<RealPointEntity>> addCharterOrder(@FieldMap HashMap<String, Object> map);
}
