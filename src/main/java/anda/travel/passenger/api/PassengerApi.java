package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.ADEntity;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.OrderDetailEntity;
import anda.travel.passenger.data.entity.OrderListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PoAddEntity;
import anda.travel.passenger.data.entity.PoolingEntity;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.entity.SiteEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.d_2;

/**
 * Most paths are relative to the base URL. The two beginning with '/api/pass/' are resolved from
 * the host root.
 */
public interface PassengerApi {
    //取消标签
    @POST("common/tag/cancel/list")
    d_2<List<TagEntity>> getCancelTags();

    //登录
    @POST("login")
    d_2<PassengerEntity> login(@QueryMap HashMap<String,Object> shareMap);

    /**
     * type selects which saved address is returned.
     */
    @POST("token/user/address/detail")
    d_2<AddressEntity> getAddressDetail(@Query("type") int type);
    /*发送验证码*/

    @FormUrlEncoded
    @POST("common/idCode/send")
    d_2<String> sendVerificationCode(@Field("type") int type, @Field("mobile") String mobile);

    /*获取机场列表*/

    @POST("common/airport/lsit")
    d_2<ArrayList<AirportEntity>> getAirports(@Query("busiUuid") String busiUuid);

    /*获取附近司机位置 */

    @POST("common/map/around")
    d_2<List<CarEntity>> getNearbyCars(@Query("busiUuid") String busiUuid, @Query("lng") double lng, @Query("lat") double lat);


    /**
     * Every argument goes in the query string. Times are longs and coordinates are doubles, as
     * given by the caller.
     */
    @POST("order/valuationFare/list")
    d_2<String> getValuationFare(@Query("busiUuid") String busiUuid, @Query("serviceFare") double serviceFare, @Query("planTrip") double planTrip,
                                 @Query("planTime") long planTime, @Query("departTime") long departTime, @Query("adcode") String adcode,
                                 @Query("typeTime") int typeTime, @Query("originLng") double originLng, @Query("originLat") double originLat,
                                 @Query("destLng") double destLng, @Query("destLat") double destLat);

    @FormUrlEncoded
    @POST("common/updownCar/lsit")
    d_2<List<SiteEntity>> getUpDownCarSites(@Field("adcode") String adcode, @Field("siteType") int siteType);

    //添加意见反馈
    @FormUrlEncoded
    @POST("token/user/feedback/add")
    d_2<String> addFeedback(@FieldMap Map<String, String> map);

    /**
     * The map goes into the query string while the two image parts form the multipart body. Both
     * parts are required.
     */
    @Multipart
    @POST("token/user/realNameCert")
    d_2<String> uploadRealNameCert(@QueryMap Map<String, String> map, @Part MultipartBody.Part frontPart,
                                   @Part MultipartBody.Part backPart);

    /**
     * Shares its path with addFeedback but sends images as multipart. Text fields ride in the
     * query map.
     */
    @Multipart
    @POST("token/user/feedback/add")
    d_2<String> uploadFeedbackImages(@QueryMap Map<String, String> map, @Part MultipartBody.Part[] part);
    //投诉标签

    @POST("common/tag/complain/list")
    d_2<List<TagEntity>> getComplainTags();

    //获取定制订单列表

    @FormUrlEncoded
    @POST("token/customOrder/list")
    d_2<List<OrderListEntity>> getCustomOrders(@Field("nowPage") int nowPage);

    //获取合作机构List
    @POST("common/auth/busi/list")
    d_2<List<BusinessEntity>> getBusinesses(@Query("adcode") String adcode);

    //问题标签
    @FormUrlEncoded
    @POST("common/tag/problem/list")
    d_2<List<CustomEntity>> getProblemTags(@FieldMap HashMap<String, String> map);

    //获取首页广告条数
    @POST("common/ad/list")
    d_2<ArrayList<HomeAdEntity>> getHomeAds();

    /**
     * The path is spelled "isOpended" as the server expects; keep it unchanged.
     */
    @POST("route/isOpended")
    d_2<PoolingEntity> isRouteOpened(@Query("originCity") String originCity);

    //检测版本
    @FormUrlEncoded
    @POST("common/version/check")
    d_2<UpgradeEntity> checkVersion(@FieldMap HashMap<String, Object> map);

    //获取常用语
    @POST("common/tag/talk/list")
    d_2<ArrayList<TagEntity>> getTalkTags();

    //获取推荐拼座行程列表
    @POST("route/recommend")
    d_2<List<PoolingEntity>> getRecommendRoutes(@Query("originCity") String originCity);

    /**
     * The path has no "common/" prefix, unlike the other tag lists.
     */
    @FormUrlEncoded
    @POST("tag/takemsg")
    d_2<List<TagEntity>> getTakeMessageTags(@FieldMap HashMap<String, String> map);

    //获取评价服务标签
    @POST("common/tag/rate/list")
    d_2<List<TagEntity>> getRateTags();

    //选择目的地
    @POST("route/dest")
    d_2<List<PoolingEntity>> getRouteDests(@Query("originCity") String originCity);

    //获取意见反馈历史记录
    @FormUrlEncoded
    @POST("token/user/feedback/list")
    d_2<List<FeedbackEntity>> getFeedbacks(@FieldMap HashMap<String, Integer> map);

    //获取合作城市list
    @POST("common/auth/city/list")
    d_2<List<CityEntity>> getAuthCities();

    //查询地址
    @POST("route/findAddress")
    d_2<PoAddEntity> findAddress(@Query("uuid") String uuid);

    //获取城市列表
    @FormUrlEncoded
    @POST("/api/pass/route/getCity")
    d_2<List<BusCityEntity>> getBusCitiesByForm(@FieldMap HashMap<String, String> map);

    //获取已开通的城市列表
    @POST("common/auth/city/list")
    d_2<ArrayList<OpenListEntity>> getOpenCities();

    /* 获取拼座行程详情 */
    @POST("route/getRoute")
    d_2<PoolingEntity> getPoolingRoute(@Query("uuid") String uuid);

    /* 获取拼座列表 */
    @POST("route/findRoute")
    d_2<List<PoolingEntity>> findRoutes(@QueryMap HashMap<String, String> map);

    /* 获取出发城市list*/
    @POST("route/findOriginCitys")
    d_2<List<PoolingEntity>> getOriginCities();

    //获取车型级别
    @POST("order/vehLv/list")
    d_2<List<CarTypeEntity>> getCarTypes(@Query("busiUuid") String busiUuid);

    /**
     * Values are Objects, converted by Retrofit to strings in the form body.
     */
    @FormUrlEncoded
    @POST("token/user/address/add")
    d_2<AddressEntity> addAddress(@FieldMap HashMap<String, Object> map);

    /*广告信息*/
    @POST("ad/info")
    d_2<ADEntity> getAdInfo();

    //获取活动目的地列表
    @POST("common/activity/dest/lsit")
    d_2<List<AddressEntity>> getActivityDests(@Query("city") String city);

    //获取合作城市list
    @FormUrlEncoded
    @POST("common/auth/city/list")
    d_2<List<CityEntity>> getAuthCitiesByForm(@FieldMap HashMap<String, String> map);

    //获取出发城市list
    @POST("route/findOriginCitys")
    d_2<List<PoolingEntity>> getOriginCityList();

    //默认目的地
    @POST("common/default/dest/lsit")
    d_2<List<AddressEntity>> getDefaultDests(@Query("city") String city);

    //费用预估
    @FormUrlEncoded
    @POST("order/valuationFare/list")
    d_2<String> getValuationFareForm(@FieldMap HashMap<String, Object> map);

    //获取个人地址List
    @POST("token/user/address/list")
    d_2<ArrayList<AddressEntity>> getAddresses();

    /**
     * Only the business uuid is sent as a form field.
     */
    @FormUrlEncoded
    @POST("common/rent/info")
    d_2<RentalConfigEntity> getRentalConfig(@Field("entBusiUuid") String entBusiUuid);

    /**
     * Takes no parameters; the path alone selects the config.
     */
    @POST("common/sysConfig")
    d_2<SysConfigEntity> getSysConfig();

    /**
     * Form field, unlike the query-based order detail calls.
     */
    @FormUrlEncoded
    @POST("token/customOrder/detail")
    d_2<OrderDetailEntity> getCustomOrderDetail(@Field("orderUuid") String orderUuid);


    /**
     * The path has no "common/" prefix.
     */
    @POST("driverTag/list")
    d_2<List<DriverSortEntity>> getDriverTags();

}
