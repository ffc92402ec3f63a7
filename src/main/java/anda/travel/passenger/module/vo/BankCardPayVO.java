/*
 * Serializable bank card payment request whose type is fixed by the constructor used. The
 * four-argument constructor sets type 1 with an order and a coupon; the three-argument constructor
 * sets type 3 with an amount.
 */
package anda.travel.passenger.module.vo;

import java.io.Serializable;

/**
 * What a bank card payment needs: type 1 pays an order, type 3 recharges the wallet.
 */
public class BankCardPayVO implements Serializable {

    /**
     * Final and set only by the constructors, so a request cannot switch between paying and
     * recharging.
     */
    private final int type;
    private final String bankCardUuid;
    /**
     * Set only for type 1; null for a recharge.
     */
    private String orderUuid;
    private String counponUuid;
    /**
     * Set only for type 3; null when paying an order.
     */
    private String money;
    private final String phone;

    /**
     * Pays an order.
     */
    public BankCardPayVO(String bankCardUuid, String orderUuid, String counponUuid, String phone) {
        this.type = 1;
        this.bankCardUuid = bankCardUuid;
        this.orderUuid = orderUuid;
        this.counponUuid = counponUuid;
        this.phone = phone;
    }

    /**
     * Recharges the wallet.
     */
    public BankCardPayVO(String bankCardUuid, String money, String phone) {
        this.type = 3;
        this.bankCardUuid = bankCardUuid;
        this.money = money;
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public String getBankCardUuid() {
        return bankCardUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getCounponUuid() {
        return counponUuid;
    }

    public String getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }
}
