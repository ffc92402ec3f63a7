package anda.travel.passenger.module.home;

/**
 * The state of the home screen: choosing a trip, confirming it, or waiting for a driver.
 */
public enum HomeState {
    /**
     * Declaration order fixes ordinal() and values(); append new states rather than reorder.
     */
    HOME,
    CONFIRM,
    WAITING
}
