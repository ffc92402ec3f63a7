/*
 * Pairs an int coupon count with a list of coupons. The count is stored separately and is not
 * computed from the list, which is kept by reference as set.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * The coupons usable for a payment.
 */
public class CouponPayListEntity {

    private int couponNum;
    private List<CouponEntity> couponList;

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponEntity> couponList) {
        this.couponList = couponList;
    }
}
