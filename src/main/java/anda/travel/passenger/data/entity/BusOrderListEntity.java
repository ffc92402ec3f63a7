/*
 * Pairs one page of orders with a total count. The total is a separate int and is not derived from
 * the list size, so the two may differ, and the list is kept by reference as set.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * A page of intercity bus ticket orders.
 */
public class BusOrderListEntity {

    private List<BusOrderDetailEntity> list;
    private int total;

    public List<BusOrderDetailEntity> getList() {
        return list;
    }

    public void setList(List<BusOrderDetailEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
