/*
 * Event for bank-card binding, unbinding and certification results; it carries one of these type
 * codes and, optionally, one payload passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class BankCardEvent extends BaseEvent{
    public static final int BIND = 1;
    public static final int UNBIND = 2;
    public static final int CERT = 3;

    public BankCardEvent(int eventType) {
        super(eventType);
    }

    public BankCardEvent(int eventType, Object data) {
        super(eventType, data);
    }
}
