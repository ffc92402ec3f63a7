/*
 * Declares Retrofit endpoints for fare estimates, current-fare and wait-status lookups, and for
 * placing immediate and scheduled orders. Each returns an RxJava Observable of the parsed entity.
 */
package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 费用接口
 */
public interface FareApi {

    //获取预计金额
    @FormUrlEncoded
    @POST("fare/detail")
    Observable<FareEntity> getFareDetail(@FieldMap HashMap<String, String> map);

    /* 下单实时订单 */
    @FormUrlEncoded
    @POST("realtime/add")
    Observable<OrderEntity> addRealtimeOrder(@FieldMap HashMap<String, Object> map);

    /**
     * Posts to the same path, with the same kind of map and reply type, as createOrder, so either
     * method places a scheduled order; addRealtimeOrder and createRealtimeOrder likewise share
     * realtime/add.
     */
    @FormUrlEncoded
    @POST("appotime/add")
    Observable<OrderEntity> addAppointmentOrder(@FieldMap HashMap<String, Object> map);

    @POST("currentFare/detail")
    Observable<WaitEntity> getWaitFareDetail(@Query("orderUuid") String orderUuid);

    //下实时单
    @FormUrlEncoded
    @POST("realtime/add")
    Observable<OrderEntity> createRealtimeOrder(@FieldMap HashMap<String, Object> map);

    //下预约单
    @FormUrlEncoded
    @POST("appotime/add")
    Observable<OrderEntity> createOrder(@FieldMap HashMap<String, Object> map);

    //业务等待配置
    @POST("waitStatus/detail")
    Observable<WaitEntity> getWaitStatus(@Query("busiUuid") String busiUuid);
}
