/*
 * Declares two form-posted Retrofit endpoints, one to create a charter order and one to fetch the
 * charter driver list, each built from a field map.
 */
package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 包车接口
 */
public interface CharterApi {

    @FormUrlEncoded
    @POST("token/order/charter/add")
    Observable<OrderEntity> addCharterOrder(@FieldMap HashMap<String, Object> map);

    /**
     * The reply is parsed as a JSON array into a list of GuideDriverEntity.
     */
    @FormUrlEncoded
    @POST("token/charter/drivers")
    Observable<List<GuideDriverEntity>> getCharterDrivers(@FieldMap HashMap<String, Object> map);
}
