/*
 * Holds one bus order's route, departure time, fare, seat count, status and remark in mutable
 * fields that are filled through setters and read through getters. Nothing here checks a value or
 * derives one field from another. The class is Serializable and declares no serialVersionUID, so
 * the id of its serialized form is computed from the class's shape.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * An intercity bus ticket order.
 */
public class BusOrderDetailEntity implements Serializable {

    private String uuid;
    private String originCity;
    private String originStation;
    private String destCity;
    private String destStation;
    /**
     * departTime is a raw long with no unit or time zone applied here, and it reads 0 until set.
     */
    private long departTime;
    /**
     * price stays text and is never parsed, so any formatting, such as the number of decimal
     * places, is kept as received.
     */
    private String price;
    private int passSeat;
    /**
     * status is a bare int code that defaults to 0, and this class gives its values no meaning.
     */
    private int status;
    private String remark;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginStation() {
        return originStation;
    }

    public void setOriginStation(String originStation) {
        this.originStation = originStation;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestStation() {
        return destStation;
    }

    public void setDestStation(String destStation) {
        this.destStation = destStation;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPassSeat() {
        return passSeat;
    }

    public void setPassSeat(int passSeat) {
        this.passSeat = passSeat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
