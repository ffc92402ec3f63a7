/*
 * Carries a card uuid and a mobile number as plain strings; the setters store whatever they get
 * without checks, and both fields stay null until set.
 */
package anda.travel.passenger.data.entity;

/**
 * A bank card offered for payment.
 */
public class BankCardPayEntity {

    private String uuid;
    private String mobile;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
