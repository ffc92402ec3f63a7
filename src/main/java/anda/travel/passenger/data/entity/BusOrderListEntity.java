package anda.travel.passenger.data.entity;

/**
 * A page of intercity bus ticket orders.
 */
public class BusOrderListEntity {

}
