/*
 * Forwards the passenger's wallet requests straight to PassengerApi2 with no caching or mapping.
 * These cover activity, coupon and message pages, the coupons for paying one order, recharge
 * options and the two recharge calls. Each method returns the API's Observable unchanged, so
 * subscription, threading and error handling are left to the caller.
 */
package anda.travel.passenger.data.passenger;

import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 乘客钱包数据: activities, coupons, messages and recharge.
 */
@Singleton
public class PassengersRepository {

    private final PassengerApi2 api;

    @Inject
    public PassengersRepository(PassengerApi2 api) {
        this.api = api;
    }

    /**
     * No range check is made on page; the number goes to the API exactly as given, as in the other
     * paged calls here.
     */
    public Observable<List<ActivityCenterEntity>> getActCenterList(int page) {
        return api.getActivities(page);
    }

    public Observable<List<CouponEntity>> getCoupons(int page) {
        return api.getCoupons(page);
    }

    public Observable<List<ActivityCenterEntity>> getMessages(int page) {
        return api.getMessages(page);
    }

    public Observable<CouponPayListEntity> getCouponPayList(int page, String orderUuid) {
        return api.getCouponPayList(page, orderUuid);
    }

    public Observable<List<RechargeEntity>> getRechargeList() {
        return api.getRechargeList();
    }

    /**
     * Takes the amount as a string plus a client IP and returns an entity. The other recharge call
     * takes only the amount and returns a plain string.
     */
    public Observable<WechatEntity> wechatRecharge(String money, String ip) {
        return api.wechatRecharge(money, ip);
    }

    public Observable<String> alipayRecharge(String money) {
        return api.alipayRecharge(money);
    }
}
