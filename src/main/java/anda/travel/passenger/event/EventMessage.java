package anda.travel.passenger.event;

/**
 * A plain EventBus message: a type code and one payload.
 */
public class EventMessage {

    /**
     * Neither field can be reassigned after posting. The payload may still be null.
     */
    private final int type;
    private final Object object;

    public EventMessage(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
