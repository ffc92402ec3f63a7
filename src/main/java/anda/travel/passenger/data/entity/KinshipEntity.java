/*
 * Holds one kinship link: its id, the main account's nickname and amount, the payer's and the
 * beneficiary's names and phones, and a times count with a money value, all in mutable fields with
 * plain accessors. KinshipListEntity holds two lists of these, listPayForMe and listPayFor, so
 * this one class serves both directions of the link.
 */
package anda.travel.passenger.data.entity;

/**
 * A kinship (family) account that pays for the passenger or is paid for.
 */
public class KinshipEntity {

    private String uuid;
    private String mainAccountNickname;
    /**
     * mainAccountAmount and money are doubles that default to 0.0, so an unset amount reads as
     * zero.
     */
    private double mainAccountAmount;
    private String payerName;
    private String payerPhone;
    /**
     * The payer and beneficiary pairs are independent strings, and nothing here checks that they
     * differ or that the phone fields hold numbers.
     */
    private String benificiaryName;
    private String benificiaryPhone;
    /**
     * times defaults to 0, and nothing here counts it down or checks it against money.
     */
    private int times;
    private double money;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMainAccountNickname() {
        return mainAccountNickname;
    }

    public void setMainAccountNickname(String mainAccountNickname) {
        this.mainAccountNickname = mainAccountNickname;
    }

    public double getMainAccountAmount() {
        return mainAccountAmount;
    }

    public void setMainAccountAmount(double mainAccountAmount) {
        this.mainAccountAmount = mainAccountAmount;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public void setPayerPhone(String payerPhone) {
        this.payerPhone = payerPhone;
    }

    public String getBenificiaryName() {
        return benificiaryName;
    }

    public void setBenificiaryName(String benificiaryName) {
        this.benificiaryName = benificiaryName;
    }

    public String getBenificiaryPhone() {
        return benificiaryPhone;
    }

    public void setBenificiaryPhone(String benificiaryPhone) {
        this.benificiaryPhone = benificiaryPhone;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
