/*
 * Holds a fare estimate's total, an optional coupon amount, two int flags, a benefit id, three
 * remarks and a list of breakdown lines in mutable fields. The class is Serializable, and so is
 * CostItemEntity, the type its list holds, so a whole estimate can be serialized together with its
 * lines.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A fare estimate: the total, the coupon deduction and the breakdown.
 */
public class FareEntity implements Serializable {

    private double totalFare;
    /**
     * couponMoney is a boxed Double, so null means no amount was set, which is distinct from 0.0.
     * Unboxing a null result from getCouponMoney() into a double throws NullPointerException.
     */
    private Double couponMoney;
    private int isDenominated; // 2 折扣车型
    /**
     * isValuation is a bare int whose codes are not defined here, and it defaults to 0.
     */
    private int isValuation;
    private String benefitUuid;
    private String remark;
    private String giftRemark;
    private String rechargeRemark;
    /**
     * The list is stored by reference as set, and nothing here checks that its costs add up to
     * totalFare.
     */
    private List<CostItemEntity> costItemBean;

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(int isDenominated) {
        this.isDenominated = isDenominated;
    }

    public int getIsValuation() {
        return isValuation;
    }

    public void setIsValuation(int isValuation) {
        this.isValuation = isValuation;
    }

    public String getBenefitUuid() {
        return benefitUuid;
    }

    public void setBenefitUuid(String benefitUuid) {
        this.benefitUuid = benefitUuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGiftRemark() {
        return giftRemark;
    }

    public void setGiftRemark(String giftRemark) {
        this.giftRemark = giftRemark;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    public List<CostItemEntity> getCostItemBean() {
        return costItemBean;
    }

    public void setCostItemBean(List<CostItemEntity> costItemBean) {
        this.costItemBean = costItemBean;
    }
}
