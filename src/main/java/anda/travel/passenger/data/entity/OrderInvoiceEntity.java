/*
 * Plain bean describing one invoiceable order by its uuid, start and end addresses, creation time
 * and fare, read and written only through getters and setters with no checks.
 */
package anda.travel.passenger.data.entity;

/**
 * A finished order that can be invoiced.
 */
public class OrderInvoiceEntity {

    private String uuid;
    private String originAddress;
    private String destAddress;
    private long createTime;
    /**
     * A boxed Double, unlike the primitive fields, so it stays null when no fare was set; unboxing
     * it into a double then throws NullPointerException.
     */
    private Double actualFare;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Double getActualFare() {
        return actualFare;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }
}
