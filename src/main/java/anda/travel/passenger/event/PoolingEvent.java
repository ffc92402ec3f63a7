/*
 * Event for pooling start, end and recommended city; its only constructor takes a payload, so
 * every instance passes one to BaseEvent, possibly null.
 */
package anda.travel.passenger.event;

public class PoolingEvent extends BaseEvent{

    public static final int START = 100;
    public static final int END = 101;

    public static final int RECOMMENTED_CITY = 102;

    public PoolingEvent(int eventType, Object data) {
        super(eventType, data);
    }
}
