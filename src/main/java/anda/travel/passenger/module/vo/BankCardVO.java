/*
 * Display copy of a bank card entity, made field by field in createFrom. The full card number is
 * kept private and exposed only in masked form.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.BankCardEntity;

import java.io.Serializable;

/**
 * A bank card for display; only the last four digits of the number are shown.
 */
public class BankCardVO implements Serializable {

    private String uuid;
    private String bankId;
    private String bankName;
    private String bankLogoUrl;
    /**
     * Has no plain getter; it is read only through getDisplayCardNum.
     */
    private String cardNo;
    private int cardType; // 1 信用卡
    private String cardLimit;

    public static BankCardVO createFrom(BankCardEntity entity) {
        BankCardVO vo = new BankCardVO();
        vo.uuid = entity.getUuid();
        vo.bankId = entity.getBankId();
        vo.bankName = entity.getBankName();
        vo.bankLogoUrl = entity.getBankLogoUrl();
        vo.cardNo = entity.getCardNo();
        vo.cardType = entity.getCardType();
        vo.cardLimit = entity.getCardLimit();
        return vo;
    }

    /**
     * Keeps the last four characters behind a fixed mask, so "1234567890" gives "**** **** ****
     * 7890". A null number, or one of four characters or fewer, is returned unchanged.
     */
    public String getDisplayCardNum() {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    public String getUuid() {
        return uuid;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardLimit() {
        return cardLimit;
    }
}
