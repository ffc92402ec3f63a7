/*
 * Event that carries a web address code together with one payload passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class WebEvent extends BaseEvent {
    public static final int WEB_URL = 1;

    public WebEvent(int eventType, Object data) {
        super(eventType, data);
    }

}
