/*
 * A get/set bean for one saved bank card: its uuid, bank id, name and logo link, card number, card
 * type and limit.
 */
package anda.travel.passenger.data.entity;

/**
 * A bank card of the passenger.
 */
public class BankCardEntity {

    private String uuid;
    private String bankId;
    private String bankName;
    private String bankLogoUrl;
    /**
     * A String, so leading zeros and long numbers are kept as received.
     */
    private String cardNo;
    private int cardType; // 1 信用卡
    /**
     * The limit is text, not a number, and is not checked here.
     */
    private String cardLimit;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardLimit() {
        return cardLimit;
    }

    public void setCardLimit(String cardLimit) {
        this.cardLimit = cardLimit;
    }
}
