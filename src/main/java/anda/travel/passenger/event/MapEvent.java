/*
 * Event that drives the map view: camera placement, the location marker, planning and navigation
 * routes, car markers, fee updates, the nail state, clearing, view type, real position and zoom
 * changes. It carries a type code and up to three payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class MapEvent extends BaseEvent {

    /**
     * The 500-range codes are set apart from the 100-range map commands below.
     */
    public static final int SHOW_ARRIVED_MINUTE = 500;
    public static final int SHOW_LOADING = 501;

    /**
     * Camera and location codes use the 101–105 run.
     */
    public static final int SHOW_CAMERA_CENTER = 101;
    public static final int SHOW_SUITABLE_CAMERA = 102;
    /**
     * 1022 is the click-triggered form of SHOW_SUITABLE_CAMERA (102), kept outside the 100-range
     * so it doesn't clash with other codes there.
     */
    public static final int SHOW_SUITABLE_CAMERA_CLICK = 1022;
    public static final int SHOW_LOCATION = 103;
    public static final int HIDE_LOCATION = 104;
    public static final int SHOW_CAMERA_CENTER_NAIL = 105;

    public static final int SHOW_PLANNING_ROUTE = 106;
    public static final int HIDE_PLANNING_ROUTE = 107;
    public static final int SHOW_NAVIGATION_ROUTE = 108;
    public static final int HIDE_NAVIGATION_ROUTE = 109;

    /**
     * Car-marker codes use 110–115: adding, moving and removing one car, and moving or removing
     * all of them.
     */
    public static final int UPDATE_ONGOING_DRIVER_POSITION = 110;
    public static final int ADD_CAR = 111;
    public static final int MOVE_CAR = 112;
    public static final int REMOVE_CAR = 113;
    public static final int MOVE_ALL_CARS = 114;
    public static final int REMOVE_ALL_CARS = 115;

    public static final int UPDATE_FEE = 120;

    /**
     * The nail open and closed states use 200 and 201.
     */
    public static final int NAIL_OPEN = 200;
    public static final int NAIL_CLOSED = 201;

    /**
     * Same value as AddressEvent.ORIGIN_SELECTED; a receiver has to tell them apart by the event
     * class.
     */
    public static final int CAMERA_CENTER_CHANGED = 1001;

    /**
     * The repeated-digit codes 555–888 are map-wide commands kept apart from the grouped ranges
     * above.
     */
    public static final int MAP_CLEAR = 555;
    public static final int MAP_VIEW_TYPE = 666;
    public static final int MAP_REAL_POSITION = 777;
    public static final int MAP_CHANGE_ZOOM_LEVEL = 888;

    public MapEvent(int eventType) {
        super(eventType);
    }

    public MapEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public MapEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }

    public MapEvent(int eventType, Object data, Object data2, Object data3) {
        super(eventType, data, data2, data3);
    }
}
