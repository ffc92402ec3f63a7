/*
 * Declares the Retrofit endpoints for the passenger account and shared lookups. These cover login
 * and verification codes, addresses, cities, airports, nearby cars, fare valuation, tags, feedback
 * with image upload, real-name certification, bank cards and card payment or recharge, coupons,
 * balance, invoices, kinship accounts and custom orders. Each method returns an RxJava Observable
 * of the parsed reply, and a String reply type takes the body as text. Requests use URL query
 * values, form fields or multipart parts, depending on the annotations.
 */
package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.network.RequestBean;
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

import rx.Observable;

/**
 * Several methods share one path and differ only in how parameters travel or in the reply type.
 * For example, getAuthCities, getAuthCitiesByForm and getOpenCities all post to
 * common/auth/city/list, and getOriginCities and getOriginCityList both post to
 * route/findOriginCitys.
 */
public interface PassengerApi {
    //取消标签
    @POST("common/tag/cancel/list")
    Observable<List<TagEntity>> getCancelTags();

    //登录
    @POST("login")
    Observable<PassengerEntity> login(@QueryMap HashMap<String,Object> shareMap);

    /**
     * type is an int in the URL query string, so it is always sent, and the reply is parsed into
     * one AddressEntity.
     */
    @POST("token/user/address/detail")
    Observable<AddressEntity> getAddressDetail(@Query("type") int type);
    /*发送验证码*/

    @FormUrlEncoded
    @POST("common/idCode/send")
    Observable<String> sendVerificationCode(@Field("type") int type, @Field("mobile") String mobile);

    /*获取机场列表*/

    @POST("common/airport/lsit")
    Observable<ArrayList<AirportEntity>> getAirports(@Query("busiUuid") String busiUuid);

    /*获取附近司机位置 */

    @POST("common/map/around")
    Observable<List<CarEntity>> getNearbyCars(@Query("busiUuid") String busiUuid, @Query("lng") double lng, @Query("lat") double lat);


    /**
     * All eleven parameters go in the URL query string. Primitives are always sent, so a zero
     * departTime goes out as 0, while a null busiUuid or adcode is dropped. getValuationFareForm
     * posts to the same path with a form map instead, and both return the reply as a String.
     */
    @POST("order/valuationFare/list")
    Observable<String> getValuationFare(@Query("busiUuid") String busiUuid, @Query("serviceFare") double serviceFare, @Query("planTrip") double planTrip,
                                 @Query("planTime") long planTime, @Query("departTime") long departTime, @Query("adcode") String adcode,
                                 @Query("typeTime") int typeTime, @Query("originLng") double originLng, @Query("originLat") double originLat,
                                 @Query("destLng") double destLng, @Query("destLat") double destLat);

    /**
     * Both values are form fields: a null adcode is left out of the body, while siteType, an int,
     * is always sent.
     */
    @FormUrlEncoded
    @POST("common/updownCar/lsit")
    Observable<List<SiteEntity>> getUpDownCarSites(@Field("adcode") String adcode, @Field("siteType") int siteType);

    //添加意见反馈
    @FormUrlEncoded
    @POST("token/user/feedback/add")
    Observable<String> addFeedback(@FieldMap Map<String, String> map);

    /**
     * A multipart request. The map entries go in the URL query string and the two image parts go
     * in the body in parameter order, front first and then back. A null value in the map is
     * rejected when the call is made.
     */
    @Multipart
    @POST("token/user/realNameCert")
    Observable<String> uploadRealNameCert(@QueryMap Map<String, String> map, @Part MultipartBody.Part frontPart,
                                   @Part MultipartBody.Part backPart);

    /**
     * Shares its path with addFeedback but sends multipart: the map becomes URL query parameters
     * and each array element becomes one body part. addFeedback sends only form fields.
     */
    @Multipart
    @POST("token/user/feedback/add")
    Observable<String> uploadFeedbackImages(@QueryMap Map<String, String> map, @Part MultipartBody.Part[] part);
    //投诉标签

    @POST("common/tag/complain/list")
    Observable<List<TagEntity>> getComplainTags();

    //获取定制订单列表

    @FormUrlEncoded
    @POST("token/customOrder/list")
    Observable<List<OrderListEntity>> getCustomOrders(@Field("nowPage") int nowPage);

    //获取合作机构List
    @POST("common/auth/busi/list")
    Observable<List<BusinessEntity>> getBusinesses(@Query("adcode") String adcode);

    //问题标签
    @FormUrlEncoded
    @POST("common/tag/problem/list")
    Observable<List<CustomEntity>> getProblemTags(@FieldMap HashMap<String, String> map);

    //获取首页广告条数
    @POST("common/ad/list")
    Observable<ArrayList<HomeAdEntity>> getHomeAds();

    /**
     * originCity goes in the URL query string, and the reply is parsed into one PoolingEntity.
     * getRecommendRoutes and getRouteDests take the same parameter but return lists.
     */
    @POST("route/isOpended")
    Observable<PoolingEntity> isRouteOpened(@Query("originCity") String originCity);

    //检测版本
    @FormUrlEncoded
    @POST("common/version/check")
    Observable<UpgradeEntity> checkVersion(@FieldMap HashMap<String, Object> map);

    //获取常用语
    @POST("common/tag/talk/list")
    Observable<ArrayList<TagEntity>> getTalkTags();

    //获取推荐拼座行程列表
    @POST("route/recommend")
    Observable<List<PoolingEntity>> getRecommendRoutes(@Query("originCity") String originCity);

    /**
     * Form-encoded, so the map must be non-null and free of null values when the call is made. The
     * reply is parsed into a list of TagEntity.
     */
    @FormUrlEncoded
    @POST("tag/takemsg")
    Observable<List<TagEntity>> getTakeMessageTags(@FieldMap HashMap<String, String> map);

    //获取评价服务标签
    @POST("common/tag/rate/list")
    Observable<List<TagEntity>> getRateTags();

    //选择目的地
    @POST("route/dest")
    Observable<List<PoolingEntity>> getRouteDests(@Query("originCity") String originCity);

    //获取意见反馈历史记录
    @FormUrlEncoded
    @POST("token/user/feedback/list")
    Observable<List<FeedbackEntity>> getFeedbacks(@FieldMap HashMap<String, Integer> map);

    //获取合作城市list
    @POST("common/auth/city/list")
    Observable<List<CityEntity>> getAuthCities();

    //查询地址
    @POST("route/findAddress")
    Observable<PoAddEntity> findAddress(@Query("uuid") String uuid);

    //获取城市列表
    @FormUrlEncoded
    @POST("/api/pass/route/getCity")
    Observable<List<BusCityEntity>> getBusCitiesByForm(@FieldMap HashMap<String, String> map);

    //获取已开通的城市列表
    @POST("common/auth/city/list")
    Observable<ArrayList<OpenListEntity>> getOpenCities();

    /* 获取拼座行程详情 */
    @POST("route/getRoute")
    Observable<PoolingEntity> getPoolingRoute(@Query("uuid") String uuid);

    /* 获取拼座列表 */
    @POST("route/findRoute")
    Observable<List<PoolingEntity>> findRoutes(@QueryMap HashMap<String, String> map);

    /* 获取出发城市list*/
    @POST("route/findOriginCitys")
    Observable<List<PoolingEntity>> getOriginCities();

    //获取车型级别
    @POST("order/vehLv/list")
    Observable<List<CarTypeEntity>> getCarTypes(@Query("busiUuid") String busiUuid);

    /**
     * The map's Object values are turned into form field strings by Retrofit's string converter,
     * and the reply is parsed into one AddressEntity.
     */
    @FormUrlEncoded
    @POST("token/user/address/add")
    Observable<AddressEntity> addAddress(@FieldMap HashMap<String, Object> map);

    /*广告信息*/
    @POST("ad/info")
    Observable<ADEntity> getAdInfo();

    //获取活动目的地列表
    @POST("common/activity/dest/lsit")
    Observable<List<AddressEntity>> getActivityDests(@Query("city") String city);

    //获取合作城市list
    @FormUrlEncoded
    @POST("common/auth/city/list")
    Observable<List<CityEntity>> getAuthCitiesByForm(@FieldMap HashMap<String, String> map);

    //获取出发城市list
    @POST("route/findOriginCitys")
    Observable<List<PoolingEntity>> getOriginCityList();

    //默认目的地
    @POST("common/default/dest/lsit")
    Observable<List<AddressEntity>> getDefaultDests(@Query("city") String city);

    //费用预估
    @FormUrlEncoded
    @POST("order/valuationFare/list")
    Observable<String> getValuationFareForm(@FieldMap HashMap<String, Object> map);

    //获取个人地址List
    @POST("token/user/address/list")
    Observable<ArrayList<AddressEntity>> getAddresses();

    /**
     * A form call with a single field. Retrofit only requires that a field is declared, so a null
     * entBusiUuid still builds the request but sends an empty form body.
     */
    @FormUrlEncoded
    @POST("common/rent/info")
    Observable<RentalConfigEntity> getRentalConfig(@Field("entBusiUuid") String entBusiUuid);

    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body; the reply is parsed into
     * one SysConfigEntity.
     */
    @POST("common/sysConfig")
    Observable<SysConfigEntity> getSysConfig();

    /**
     * Posts to the same path, with the same field and reply type, as getOrderDetail at the end of
     * this interface; likewise getCustomOrders and getOrderList share token/customOrder/list.
     */
    @FormUrlEncoded
    @POST("token/customOrder/detail")
    Observable<OrderDetailEntity> getCustomOrderDetail(@Field("orderUuid") String orderUuid);


    /**
     * A POST with no parameters and an empty body, whose reply is parsed into a list of
     * DriverSortEntity.
     */
    @POST("driverTag/list")
    Observable<List<DriverSortEntity>> getDriverTags();

    //用户信息
    @POST("token/user/info")
    Observable<PassengerEntity> getUserInfo();

    //退出登录
    @POST("token/user/logout")
    Observable<String> logout();

    //修改个人信息
    @FormUrlEncoded
    @POST("token/user/update")
    Observable<String> updateUserInfo(@FieldMap HashMap<String, Object> map);

    //查询乘客昵称
    @FormUrlEncoded
    @POST("token/user/nickname")
    Observable<String> getNickname(@Field("passengerUuid") String passengerUuid);

    //实名认证信息
    @POST("token/user/realNameCert/info")
    Observable<CertEntity> getCertInfo();

    //按已填姓名与身份证实名认证
    @POST("token/user/realNameCert/confirm")
    Observable<String> confirmRealNameCert();

    //银行卡列表
    @POST("token/bankcard/list")
    Observable<List<BankCardEntity>> getBankCards();

    //查询卡号所属银行
    @FormUrlEncoded
    @POST("token/bankcard/query")
    Observable<BankCardEntity> queryBankCard(@Field("cardNo") String cardNo);

    //解绑银行卡
    @FormUrlEncoded
    @POST("token/bankcard/unbind")
    Observable<String> unbindBankCard(@Field("uuid") String uuid);

    //绑卡短信验证码
    @FormUrlEncoded
    @POST("token/bankcard/sendCode")
    Observable<String> sendBankCardCode(@FieldMap Map<String, String> map);

    //绑定银行卡
    @FormUrlEncoded
    @POST("token/bankcard/bind")
    Observable<BankCardEntity> bindBankCard(@FieldMap Map<String, String> map);

    //银行卡支付短信验证码
    @FormUrlEncoded
    @POST("token/pay/bankcard/sendCode")
    Observable<String> sendBankPayCode(@FieldMap Map<String, String> map);

    //银行卡支付
    @FormUrlEncoded
    @POST("token/pay/bankcard/pay")
    Observable<BankcardPayResult> bankCardPay(@FieldMap Map<String, String> map);

    //银行卡充值短信验证码
    @FormUrlEncoded
    @POST("token/recharge/bankcard/sendCode")
    Observable<String> sendBankRechargeCode(@FieldMap Map<String, String> map);

    //银行卡充值
    @FormUrlEncoded
    @POST("token/recharge/bankcard/pay")
    Observable<BankcardPayResult> bankCardRecharge(@FieldMap Map<String, String> map);

    //银行卡充值结果
    @FormUrlEncoded
    @POST("token/recharge/bankcard/result")
    Observable<BankcardRechargeResult> getBankRechargeResult(@Field("serialNumber") String serialNumber);

    //支付方式
    @FormUrlEncoded
    @POST("token/pay/type/list")
    Observable<List<PayTypeEntity>> getPayTypes(@Field("type") int type);

    //可用优惠券
    @POST("token/coupon/usable/list")
    Observable<List<CouponEntity>> getUsableCoupons();

    //订单支付
    @FormUrlEncoded
    @POST("token/pay/order")
    Observable<String> payOrder(@FieldMap Map<String, String> map);

    //支付结果
    @FormUrlEncoded
    @POST("token/pay/result")
    Observable<RequestBean> getPayResult(@Field("payUuid") String payUuid);

    //兑换优惠券
    @FormUrlEncoded
    @POST("token/coupon/redeem")
    Observable<List<CouponEntity>> redeemCoupon(@Field("code") String code);

    //余额明细
    @FormUrlEncoded
    @POST("token/user/balance/list")
    Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(@Field("nowPage") int nowPage);

    //开票历史
    @FormUrlEncoded
    @POST("token/invoice/history")
    Observable<ArrayList<HistoryInvoiceEntity>> getHistoryInvoices(@Field("nowPage") int nowPage);

    //申请开票
    @FormUrlEncoded
    @POST("token/invoice/add")
    Observable<RequestBean> saveInvoice(@FieldMap Map<String, Object> map);

    //亲情账户列表
    @POST("token/kinship/list")
    Observable<KinshipListEntity> getKinshipList();

    //绑定亲情账户
    @FormUrlEncoded
    @POST("token/kinship/bind")
    Observable<KinshipEntity> bindKinship(@Field("payerName") String payerName,
                                          @Field("benificiaryName") String beneficiaryName,
                                          @Field("benificiaryPhone") String beneficiaryPhone);

    //亲情账户订单(我为付款人)
    @FormUrlEncoded
    @POST("token/kinship/payer/orders")
    Observable<List<OrderEntity>> getPayerKinshipOrders(@Field("uuid") String uuid);

    //亲情账户订单(我为使用人)
    @FormUrlEncoded
    @POST("token/kinship/benificiary/orders")
    Observable<List<OrderEntity>> getBeneficiaryKinshipOrders(@Field("uuid") String uuid);

    /**
     * Both uuid and name are form fields, and a null name is left out of the body. The wire names
     * and path keep the benificiary spelling, as bindKinship's fields do, so the Java parameter
     * names must not be copied into them.
     */
    @FormUrlEncoded
    @POST("token/kinship/benificiary/name")
    Observable<String> updateBeneficiaryName(@Field("uuid") String uuid, @Field("name") String name);

    /**
     * Counterpart of updateBeneficiaryName on the payer path, sending the same two form fields and
     * returning the reply as a String.
     */
    @FormUrlEncoded
    @POST("token/kinship/payer/name")
    Observable<String> updatePayerName(@Field("uuid") String uuid, @Field("name") String name);

    /**
     * Sends uuid as its only form field to the benificiary unbind path; unbindPayer sends the same
     * field to the payer path.
     */
    @FormUrlEncoded
    @POST("token/kinship/benificiary/unbind")
    Observable<String> unbindBeneficiary(@Field("uuid") String uuid);

    /**
     * Like the other kinship write calls, this returns the reply body as a String rather than a
     * parsed entity.
     */
    @FormUrlEncoded
    @POST("token/kinship/payer/unbind")
    Observable<String> unbindPayer(@Field("uuid") String uuid);

    //订单列表
    @FormUrlEncoded
    @POST("token/customOrder/list")
    Observable<List<OrderListEntity>> getOrderList(@Field("nowPage") int nowPage);

    //订单详情
    @FormUrlEncoded
    @POST("token/customOrder/detail")
    Observable<OrderDetailEntity> getOrderDetail(@Field("orderUuid") String orderUuid);
}
