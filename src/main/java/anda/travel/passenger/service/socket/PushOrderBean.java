/*
 * Holds the order uuid carried by an order push, with one getter and one setter.
 */
package anda.travel.passenger.service.socket;

/**
 * 订单推送数据
 */
public class PushOrderBean {
    private String orderUuid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
