package anda.travel.passenger.data.entity;

/**
 * An advert.
 */
public class ADEntity {

}
