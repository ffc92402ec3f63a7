/*
 * Event for messages from the socket link: connection state, logout, order grab and status
 * changes, driver position and fee updates, driver address, cancellation, system pushes and
 * bank-card results. It carries a type code and up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class SocketEvent extends BaseEvent {

    /**
     * Codes 1–3 describe the connection itself; order and trip messages use the 100–300 ranges.
     */
    public static final int CONNECT = 1;
    public static final int DISCONNECT = 2;
    public static final int LOGOUT = 3;
    
    public static final int ORDER_GRAB_SUCCESS = 101; //订单抢单成功
    public static final int ORDER_STATUS_CHANGED = 102; //订单状态改变
    public static final int UPDATE_ONGOING_DRIVER_POSITION = 201;
    public static final int UPDATE_ONGOING_FEE = 202;
    public static final int GET_DRIVER_ADDRESS = 301;
    public static final int WAITING_RESPONSE_CANCEL = 900;
    public static final int PUSH_SYSTEM_MSG = 901;
    /**
     * The two bank-card results use the separate values 1000 and 2000.
     */
    public static final int ORDER_BANKCARD_PAY_RESULT = 1000;
    public static final int ORDER_BANKCARD_RECHARGE_RESULT = 2000;

    public SocketEvent(int eventType) {
        super(eventType);
    }

    public SocketEvent(int eventType, Object data) {
        super(eventType, data);
    }

    public SocketEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
