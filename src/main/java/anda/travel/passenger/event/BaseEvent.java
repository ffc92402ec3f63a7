package anda.travel.passenger.event;

/**
 * Base of the EventBus events: a type code that subscribers switch on, and up to three payloads.
 */
public class BaseEvent {

    /**
     * All fields are public and mutable. Every subscriber receives the same object, so a change
     * made by one subscriber is seen by the later ones.
     */
    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;

    /**
     * Any payload not passed to a constructor stays null.
     */
    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }
}
