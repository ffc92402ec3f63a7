package anda.travel.passenger.data.entity;

/**
 * An address of a shared-ride route.
 */
public class PoAddEntity {

}
