/*
 * Event for kinship account results: a bind, edit or unbind succeeded. It carries a type code and
 * up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class KinshipEvent extends BaseEvent{
    public static final int BIND_SUCCESS = 1;
    public static final int EDIT_SUCCESS = 2;
    public static final int UNBIND_SUCCESS = 3;

    public KinshipEvent(int eventType) {
        super(eventType);
    }

    public KinshipEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public KinshipEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }

}
