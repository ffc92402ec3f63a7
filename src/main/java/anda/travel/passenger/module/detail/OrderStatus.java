package anda.travel.passenger.module.detail;

/**
 * The stage of an order shown on its detail page.
 */
public enum OrderStatus {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering changes both.
     */
    ON_GOING,
    PAYING,
    COMPLETED,
    CANCELED
}
