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

import rx.d_2;

/**
 * 订单接口
 */
public interface OrderApi {
    //获取预计金额
    @FormUrlEncoded
    @POST("fare/detail")
    d_2<FareEntity> getOrderFareDetail(@FieldMap HashMap<String, String> map);

    //获取等候费用
    @POST("waitFare/detail")
    d_2<WaitEntity> getWaitFareDetailByOrder(@Query("orderUuid") String orderUuid);

    /* 设置拼座实时订单*/
    @FormUrlEncoded
    @POST("pool/addRealtime")
    d_2<OrderEntity> addPoolRealtimeOrder(@FieldMap HashMap<String, Object> map);
    /* 设置拼座预约订单*/

    @POST("pool/addAppotime")
    d_2<OrderEntity> addPoolAppointmentOrder(@QueryMap HashMap<String, Object> map);

    //获取取消详情

    @POST("cancel/detail")
    d_2<CancelEntity> getCancelDetail(@Query("orderUuid") String orderUuid);

    /* 添加订单取消消息 */
    @FormUrlEncoded
    @POST("cancelMsg/add")
    d_2<String> addCancelMessage(@FieldMap HashMap<String, Object> map);

    //app获取符合投诉状态

    @FormUrlEncoded
    @POST("complain/status")
    d_2<CommentEntity> getComplainStatus(@Field("orderUuid") String orderUuid);

    /* 获取拼座订单信息 */
    @POST("pool/info")
    d_2<OrderEntity> getPoolInfo(@Query("orderUuid") String orderUuid);

    /*获取发票list*/
    @FormUrlEncoded
    @POST("invoice/list")
    d_2<ArrayList<OrderInvoiceEntity>> getInvoices(@Field("nowPage") int nowPage);

    //取消订单
    @FormUrlEncoded
    @POST("cancel")
    d_2<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * Relative "addRealtime" needs a base URL that already includes the order path.
     */
    @FormUrlEncoded
    @POST("addRealtime")
    d_2<OrderEntity> addRealtimeOrderForm(@Field("origin") String origin, @Field("originTitle") String originTitle, @Field("originCity") String originCity, @Field("originLat") double originLat,
                                          @Field("originLng") double originLng, @Field("dest") String dest, @Field("destTitle") String destTitle, @Field("destCity") String destCity, @Field("destLat") double destLat,
                                          @Field("destLng") double destLng, @Field("actualName") String actualName, @Field("actualMobile") String actualMobile, @Field("content") String content, @Field("serviceFare") double serviceFare);

    //添加预约订单
    @FormUrlEncoded
    @POST("addAppotime")
    d_2<OrderEntity> addAppointmentOrderForm(@Field("origin") String origin, @Field("originTitle") String originTitle, @Field("originCity") String originCity, @Field("originLat") double originLat,
                                             @Field("originLng") double originLng, @Field("dest") String dest, @Field("destTitle") String destTitle, @Field("destCity") String destCity, @Field("destLat") double destLat,
                                             @Field("destLng") double destLng, @Field("actualName") String actualName, @Field("actualMobile") String actualMobile, @Field("departTime") long departTime, @Field("content") String content,
                                             @Field("serviceFare") double serviceFare);

    //确认取消定单
    @FormUrlEncoded
    @POST("confirmCancel")
    d_2<String> confirmCancel(@Field("orderUuid") String orderUuid, @Field("cancelMsg") String cancelMsg);

    //获取订单详情

    @POST("detail")
    d_2<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    /**
     * orderId is an int here, unlike the uuid strings used elsewhere.
     */
    @POST("setStatus")
    d_2<String> setOrderStatus(@Query("orderId") int orderId, @Query("status") int status);

    /**
     * Paging starts from the caller's nowPage; the returned entity wraps the list.
     */
    @FormUrlEncoded
    @POST("list")
    d_2<RouteEntity> getRouteOrderList(@Field("nowPage") int nowPage);

    /**
     * 获取当前位置
     *
     */
    @POST("position/list")
    d_2<List<RealPointEntity>> getPositionList(@Query("orderUuid") String orderUuid);

    //获取首页订单状态
    @POST("homePage/status")
    d_2<HomeOrderEntity> getHomeOrderStatus();

    //添加定制订单
    @FormUrlEncoded
    @POST("custom/add")
    d_2<String> addCustomOrder(@FieldMap HashMap<String, String> map);

    //添加包车订单
    @FormUrlEncoded
    @POST("charter/add")
    d_2<List<RealPointEntity>> addCharterOrder(@FieldMap HashMap<String, Object> map);
}
