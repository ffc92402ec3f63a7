/*
 * Fare summary built from a FareEntity. The totals are copied directly, and each breakdown entry
 * is converted through CostItemsVO.createFrom.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A fare for display: the total, the coupon deduction (null when none) and the breakdown.
 */
public class CostVO {

    private double totalFare;
    private Double couponMoney;
    /**
     * Starts empty, so a fare with no breakdown list still gives an empty, non-null list.
     */
    private List<CostItemsVO> costItems = new ArrayList<>();

    public static CostVO createFrom(FareEntity fare) {
        CostVO vo = new CostVO();
        vo.totalFare = fare.getTotalFare();
        vo.couponMoney = fare.getCouponMoney();
        // Guards the loop, because iterating a null list would throw.
        if (fare.getCostItemBean() != null) {
            for (CostItemEntity item : fare.getCostItemBean()) {
                vo.costItems.add(CostItemsVO.createFrom(item));
            }
        }
        return vo;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }
}
