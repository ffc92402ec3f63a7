package anda.travel.passenger.data.entity;

/**
 * A shared-ride route.
 */
public class PoolingEntity {

}
