package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Order payment, driver and wallet calls; paths are relative to /api/pass/.
 */
public interface PassengerApi2 {
    //确认投诉处理结果
    @FormUrlEncoded
    @POST("token/complain/confirm")
    Observable<String> confirmOrder(@Field("orderUuid") String orderUuid, @Field("status") String status,
                                    @Field("remark") String remark);

    //司机位置
    @FormUrlEncoded
    @POST("token/order/driverLocation")
    Observable<String> getDriverLocation(@FieldMap HashMap<String, Object> map);

    //余额支付
    @FormUrlEncoded
    @POST("token/pay/balance/pay")
    Observable<String> submitComment(@FieldMap HashMap<String, Object> map);

    //支付宝支付
    @FormUrlEncoded
    @POST("token/pay/alipay/pay")
    Observable<String> sendReceipt(@FieldMap HashMap<String, Object> map);

    //微信支付
    @FormUrlEncoded
    @POST("token/pay/wx/pay")
    Observable<WechatEntity> getWechatPayInfo(@FieldMap HashMap<String, Object> map);

    //评价司机
    @FormUrlEncoded
    @POST("token/order/evaluate")
    Observable<String> submitRating(@FieldMap HashMap<String, Object> map);

    //司机详情
    @FormUrlEncoded
    @POST("common/driver/detail")
    Observable<DriverDetailEntity> getDriverDetail(@Field("driverUuid") String driverUuid);

    //司机评价列表
    @FormUrlEncoded
    @POST("common/driver/evaluation/list")
    Observable<List<OrderEvaluationEntity>> getEvaluations(@Field("driverUuid") String driverUuid,
                                                           @Field("nowPage") int nowPage);

    //现金支付
    @FormUrlEncoded
    @POST("token/pay/cash/pay")
    Observable<CashPayEntity> getCashPay(@FieldMap HashMap<String, Object> map);

    //活动中心
    @FormUrlEncoded
    @POST("token/activity/list")
    Observable<List<ActivityCenterEntity>> getActivities(@Field("nowPage") int nowPage);

    //优惠券列表
    @FormUrlEncoded
    @POST("token/coupon/list")
    Observable<List<CouponEntity>> getCoupons(@Field("nowPage") int nowPage);

    //消息列表
    @FormUrlEncoded
    @POST("token/message/list")
    Observable<List<ActivityCenterEntity>> getMessages(@Field("nowPage") int nowPage);

    //订单可用优惠券
    @FormUrlEncoded
    @POST("token/coupon/payList")
    Observable<CouponPayListEntity> getCouponPayList(@Field("nowPage") int nowPage,
                                                     @Field("orderUuid") String orderUuid);

    //充值金额列表
    @POST("token/recharge/list")
    Observable<List<RechargeEntity>> getRechargeList();

    //微信充值
    @FormUrlEncoded
    @POST("token/pay/wx/recharge")
    Observable<WechatEntity> wechatRecharge(@Field("money") String money, @Field("spbillCreateIp") String ip);

    //支付宝充值
    @FormUrlEncoded
    @POST("token/pay/alipay/recharge")
    Observable<String> alipayRecharge(@Field("money") String money);

    //上传日志
    @FormUrlEncoded
    @POST("common/log/upload")
    Observable<String> uploadLogs(@Field("logs") String logs);
}
