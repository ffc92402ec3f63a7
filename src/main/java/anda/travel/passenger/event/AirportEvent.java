/*
 * Event for airport trips that carries an AirportEvent type code and up to three payloads, all
 * passed to BaseEvent. The codes cover the airport list, pick-up and drop-off choices, and a
 * passenger entity.
 */
package anda.travel.passenger.event;

public class AirportEvent extends BaseEvent {
    public static final int AIRPORT_LIST = 100;
    /**
     * Same names as in AddressEvent but different values (200/300 here against 1001/1002), so the
     * two classes' codes can't be swapped.
     */
    public static final int ORIGIN_SELECTED = 200;// 上车点选择
    public static final int DEST_SELECTED = 300;// 下车点选择
    public static final int PASSENGER_ENTITY = 400;

    public AirportEvent(int eventType) {
        super(eventType);
    }

    public AirportEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public AirportEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }

    public AirportEvent(int eventType, Object data, Object data2, Object data3) {
        super(eventType, data, data2, data3);
    }
}
