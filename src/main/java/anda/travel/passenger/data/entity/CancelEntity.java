package anda.travel.passenger.data.entity;

/**
 * The answer to cancelling an order.
 */
public class CancelEntity {

}
