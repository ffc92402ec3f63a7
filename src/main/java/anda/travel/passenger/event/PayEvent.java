/*
 * Event for payment outcomes: success, failure, or a request to close the activity. It carries a
 * type code and up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class PayEvent extends BaseEvent {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int CLOSE_ACTIVITY = 3;

    public PayEvent(int eventType) {
        super(eventType);
    }

    public PayEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public PayEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
