/*
 * Describes one recharge option by uuid and name plus five float values: the money paid, the gift
 * added, a lower and an upper limit, and a discount. The getters and setters do no checks.
 */
package anda.travel.passenger.data.entity;

/**
 * A recharge option: the amount paid, the gift on top, and the range of amounts it covers.
 */
public class RechargeEntity {

    private String uuid;
    private String name;
    private float moneyRchg;
    private float moneyGift;
    private float limitLower;
    private float limitUpper;
    private float discount;

    /**
     * Empty constructor that leaves every amount at 0.0f, for code that creates the object first
     * and fills it through the setters.
     */
    public RechargeEntity() {
    }

    /**
     * Takes the four money values as int and widens them to float, so moneyRchg 100 becomes
     * 100.0f. Ints above 16,777,216 cannot all be held exactly by a float, so very large values
     * would be rounded. discount is passed through unchanged.
     */
    public RechargeEntity(String uuid, String name, int moneyRchg, int moneyGift, int limitLower, int limitUpper, float discount) {
        this.uuid = uuid;
        this.name = name;
        this.moneyRchg = moneyRchg;
        this.moneyGift = moneyGift;
        this.limitLower = limitLower;
        this.limitUpper = limitUpper;
        this.discount = discount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMoneyRchg() {
        return moneyRchg;
    }

    public void setMoneyRchg(float moneyRchg) {
        this.moneyRchg = moneyRchg;
    }

    public float getMoneyGift() {
        return moneyGift;
    }

    public void setMoneyGift(float moneyGift) {
        this.moneyGift = moneyGift;
    }

    public float getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(float limitLower) {
        this.limitLower = limitLower;
    }

    public float getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(float limitUpper) {
        this.limitUpper = limitUpper;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
