/*
 * One balance-history row as a get/set bean: a remark, the amount as text and a creation time.
 */
package anda.travel.passenger.data.entity;

/**
 * One entry of the wallet balance history.
 */
public class BalanceDetailEntity {

    private String remark;
    /**
     * Kept as a String, so the amount is shown as received and not parsed here.
     */
    private String money;
    private long createTime;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
