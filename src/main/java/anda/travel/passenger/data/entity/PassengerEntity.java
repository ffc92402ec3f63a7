/*
 * Holds the passenger's account data in four groups: identity (uuid, token, mobile), profile
 * (nickname, avatar, sex), real-name details (actualName, idcard, certStatus) and two money
 * balances. It implements Serializable, so a whole instance can go through Java serialization, for
 * example into an Android Bundle. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding or removing a field therefore makes copies serialized before the change
 * unreadable.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * The signed-in passenger's account, as the server returns it.
 */
public class PassengerEntity implements Serializable {

    private String uuid;
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    private String sex; // 1 男, 2 女
    private String actualName;
    private String idcard;
    private int certStatus; // 1 已实名认证
    /**
     * Both balances are doubles, so amounts such as 0.1 are held only approximately, and they read
     * 0.0 until a setter fills them.
     */
    private double balance;
    private double invoiceBalance;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(double invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }
}
