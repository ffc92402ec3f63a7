/*
 * Event for network-state changes, with one type code and up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class NetworkEvent extends BaseEvent {
    public static final int NETWORK_STATE_CHANGED = 999;

    public NetworkEvent(int eventType) {
        super(eventType);
    }

    public NetworkEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public NetworkEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
