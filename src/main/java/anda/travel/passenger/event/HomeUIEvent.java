/*
 * Event that drives the home screen: showing the menu, switching car tabs, moving between home,
 * confirm and waiting views, back and exit handling, and business changes. It carries a type code
 * and up to two payloads passed to BaseEvent.
 */
package anda.travel.passenger.event;

public class HomeUIEvent extends BaseEvent {
    public static final int SHOW_MENU = 1;
    public static final int CAR_TAB_CHANGED = 2;
    public static final int SHOW_VIEW_TYPE_HOME = 3;
    /**
     * Together with SHOW_VIEW_TYPE_HOME and SHOW_VIEW_TYPE_WAITING, these codes choose which view
     * of the home screen is shown.
     */
    public static final int SHOW_VIEW_TYPE_CONFIRM = 4;
    public static final int SHOW_VIEW_TYPE_WAITING = 5;
    public static final int ON_BACK_PRESS = 6;
    public static final int EXIT_APPLICATION = 7;
    public static final int SHOW_CANCEL_ORDER_DIALOG = 8;
    public static final int CHANGE_PASSENGER = 9;
    public static final int START_WAITING_COOLING_TIME = 10;
    public static final int UPDATE_BUSINESS = 11;
    public static final int TOP_AD_VISIBLE = 12;
    public static final int CHANGE_BUSINESS = 13;
    public static final int SET_SELECT_ADDRESS = 14;

    /**
     * These two codes sit outside the 1–14 run; new codes should avoid every value already used in
     * this class.
     */
    public static final int INTO_DETAILS_VIEW = 100;
    public static final int CHARTERED_TO_CUSTOM = 1105;


    public HomeUIEvent(int eventType) {
        super(eventType);
    }
    public HomeUIEvent(int eventType, Object data) {
        super(eventType, data);
    }
    public HomeUIEvent(int eventType, Object data, Object data2) {
        super(eventType, data, data2);
    }
}
