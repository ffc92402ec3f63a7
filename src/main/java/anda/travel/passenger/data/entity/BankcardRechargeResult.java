package anda.travel.passenger.data.entity;

/**
 * Result of a bank card recharge; success 1 means done.
 */
public class BankcardRechargeResult {

    /**
     * Defaults to 0, so an unset result reads as not done.
     */
    private int success;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
