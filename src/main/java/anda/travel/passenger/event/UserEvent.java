/*
 * Event for login state: a successful login, re-login being needed or started, logout, and
 * agreeing to the protocol. It carries a type code and up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class UserEvent extends BaseEvent {
    public static final int LOGIN_SUCCESS = 1;
    public static final int NEED_RE_LOGIN = 100;
    public static final int START_RE_LOGIN = 110;
    /**
     * LOGOUT and AGREE_PROTOCOL use large values set apart from the small login codes.
     */
    public static final int LOGOUT = 101111;
    public static final int AGREE_PROTOCOL = 101121;

    public UserEvent(int eventType) {
        super(eventType);
    }

    public UserEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public UserEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
