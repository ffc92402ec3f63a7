/*
 * Holds one breakdown line as an item label, a cost string and an int flag. It is Serializable, so
 * it can be serialized inside a FareEntity's list.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * One line of a fare breakdown.
 */
public class CostItemEntity implements Serializable {

    private String item;
    /**
     * cost is text and is not parsed here.
     */
    private String cost;
    private int isCounpon; // 1 优惠券抵扣

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getIsCounpon() {
        return isCounpon;
    }

    public void setIsCounpon(int isCounpon) {
        this.isCounpon = isCounpon;
    }
}
