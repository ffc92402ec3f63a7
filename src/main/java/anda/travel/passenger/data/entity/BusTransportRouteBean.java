/*
 * Describes one bookable bus run with the same route, time and price fields as a bus order, plus
 * an int count, remindTicket, in place of the order's seat count and status. All state sits in
 * mutable fields that are set and read through plain accessors. The class is Serializable, so
 * whole instances can be serialized.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * An intercity bus run with its free seats.
 */
public class BusTransportRouteBean implements Serializable {

    private String uuid;
    private String originCity;
    private String originStation;
    private String destCity;
    private String destStation;
    private long departTime;
    /**
     * price is kept as unparsed text, so no arithmetic or rounding happens here.
     */
    private String price;
    /**
     * remindTicket defaults to 0, and nothing here keeps it non-negative or ties it to any order.
     */
    private int remindTicket;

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

    public int getRemindTicket() {
        return remindTicket;
    }

    public void setRemindTicket(int remindTicket) {
        this.remindTicket = remindTicket;
    }
}
