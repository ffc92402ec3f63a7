package anda.travel.passenger.module.map;

/**
 * What the map is showing, following the home screen and the order's progress.
 */
public enum MapMode {
    /**
     * Listed in the order the map moves through, from the home screen to the order's end.
     */
    HOME,
    CONFIRM,
    WAITING,
    REPLIED,
    COME_OVER,
    ARRIVED_ORIGIN,
    ONGOING,
    PAYING,
    COMPLETED,
    CANCELED
}
