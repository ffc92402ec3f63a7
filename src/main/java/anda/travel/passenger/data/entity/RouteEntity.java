/*
 * Groups the passenger's orders into two lists, orderDoing and orderDone, held exactly as they are
 * given.
 */
package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * The passenger's trips: those going on and those done.
 */
public class RouteEntity {

    /**
     * Both lists stay null until set, so callers must check for null as well as for empty before
     * iterating.
     */
    private List<OrderEntity> orderDoing;
    private List<OrderEntity> orderDone;

    public List<OrderEntity> getOrderDoing() {
        return orderDoing;
    }

    public void setOrderDoing(List<OrderEntity> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public List<OrderEntity> getOrderDone() {
        return orderDone;
    }

    public void setOrderDone(List<OrderEntity> orderDone) {
        this.orderDone = orderDone;
    }
}
