/*
 * Holds an order id, a business id and an int status, set and read through plain accessors.
 */
package anda.travel.passenger.data.entity;

/**
 * The passenger's unfinished order shown on the home screen; status 9 means none.
 */
public class HomeOrderEntity {

    private String orderUuid;
    private String entBusiUuid;
    /**
     * status defaults to 0, not 9, so a fresh instance does not read as having no order.
     */
    private int status;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
