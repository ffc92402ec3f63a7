/*
 * Turns a route entity into two display lists of orders: one for trips in progress and one for
 * finished trips. Each order entity is converted through OrderVO.createFrom. Both lists start
 * empty and are filled only by createFrom.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The passenger's trips for display: those going on and those done.
 */
public class RouteVO {

    private final List<OrderVO> orderDoing = new ArrayList<>();
    private final List<OrderVO> orderDone = new ArrayList<>();

    /**
     * The entity must not be null, but either of its lists may be.
     */
    public static RouteVO createFrom(RouteEntity entity) {
        RouteVO vo = new RouteVO();
        addAll(entity.getOrderDoing(), vo.orderDoing);
        addAll(entity.getOrderDone(), vo.orderDone);
        return vo;
    }

    private static void addAll(List<OrderEntity> from, List<OrderVO> to) {
        // A null source list leaves the target list empty instead of failing.
        if (from == null) return;
        for (OrderEntity order : from) {
            to.add(OrderVO.createFrom(order));
        }
    }

    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderVO> getOrderDone() {
        return orderDone;
    }
}
