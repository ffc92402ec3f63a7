/*
 * Event for the chartered-bus flow with no codes of its own; callers pass the type int and up to
 * two payloads straight to BaseEvent.
 */
package anda.travel.passenger.event;

public class BusCharteredEvent extends BaseEvent {

    public BusCharteredEvent(int eventType) {
        super(eventType);
    }

    public BusCharteredEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public BusCharteredEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
