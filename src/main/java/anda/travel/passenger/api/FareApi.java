package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.d_2;

/**
 * 费用接口
 */
public interface FareApi {

    //获取预计金额
    @FormUrlEncoded
    @POST("fare/detail")
    d_2<FareEntity> getFareDetail(@FieldMap HashMap<String, String> map);

    /* 下单实时订单 */
    @FormUrlEncoded
    @POST("realtime/add")
    d_2<OrderEntity> addRealtimeOrder(@FieldMap HashMap<String, Object> map);

    /**
     * Same form map contract as addRealtimeOrder, but for a booked departure time.
     */
    @FormUrlEncoded
    @POST("appotime/add")
    d_2<OrderEntity> addAppointmentOrder(@FieldMap HashMap<String, Object> map);

    /**
     * orderUuid is sent as a query parameter.
     */
    @POST("currentFare/detail")
    d_2<WaitEntity> getWaitFareDetail(@Query("orderUuid") String orderUuid);

}
