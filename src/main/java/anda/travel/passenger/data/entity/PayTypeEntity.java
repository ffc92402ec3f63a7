package anda.travel.passenger.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A way to pay offered by the server; data holds the bank cards as JSON for the bank card entry.
 */
public class PayTypeEntity {

    private String payType;
    private String data;

    /**
     * Shown until the server's list arrives.
     */
    public static List<PayTypeEntity> getDefaultList() {
        // A new list on each call, so callers may change it; the default entries carry no data.
        List<PayTypeEntity> list = new ArrayList<>();
        list.add(new PayTypeEntity("微信支付"));
        list.add(new PayTypeEntity("支付宝支付"));
        return list;
    }

    /**
     * Kept alongside the one-argument constructor so the class still has a no-argument one.
     */
    public PayTypeEntity() {
    }

    public PayTypeEntity(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
