package anda.travel.passenger.manager;

/**
 * The ways an order or a recharge can be paid.
 */
public enum PayType {
    /**
     * No codes are attached. Reordering changes ordinal(), and renaming changes name().
     */
    BALANCE_PAY,
    WECHAT_PAY,
    ALI_PAY,
    BANK_PAY,
    KINSHIP_PAY,
    CASH_PAY
}
