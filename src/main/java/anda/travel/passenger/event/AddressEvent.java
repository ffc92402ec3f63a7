/*
 * Event for address picking that carries an AddressEvent type code and up to three payload
 * objects, all passed straight to BaseEvent. The codes cover picking a city, an origin or a
 * destination.
 */
package anda.travel.passenger.event;

public class AddressEvent extends BaseEvent {
    /**
     * These codes are unique only inside this class; 1001 is also MapEvent.CAMERA_CENTER_CHANGED,
     * so a receiver must check the event class as well as the code.
     */
    public static final int SELECT_CITY = 1000;
    public static final int ORIGIN_SELECTED = 1001;
    public static final int DEST_SELECTED = 1002;

    public AddressEvent(int eventType) {
        super(eventType);
    }

    public AddressEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public AddressEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }

    public AddressEvent(int eventType, Object data, Object data2, Object data3) {
        super(eventType, data, data2, data3);
    }
}
