/*
 * Holds shared constants: string keys, integer event and request codes, and integer server error
 * codes. Most string values equal their own names, but a few differ, such as KEY_CAR_TYPE and
 * KEY_COUPON_UUID, and KEY_MESSAGE's value is the string "KEY_PASSENGER_ENTITY".
 */
package anda.travel.passenger.common;

public class Constants {

    /**
     * STATE_APP_TO_FRONT
     */
    public static final int APP_TO_FRONT = 10000;

    /**
     * key parameter
     */
    public static final String PARAMS = "PARAMS";
    /**
     * KEY_MESSAGE
     */
    public static final String KEY_MESSAGE = "KEY_PASSENGER_ENTITY";

    /**
     * Has the same value as KEY_MESSAGE, so using either key reads and writes one and the same
     * entry.
     */
    public static final String KEY_PASSENGER_ENTITY = "KEY_PASSENGER_ENTITY";

    /**
     * KEY 系统配置
     */
    public static String KEY_SYSTEM_CONFIG = "KEY_SYSTEM_CONFIG";

    /**
     * REQ_HELP_PLATFORM and CALL_POLICE are 1 and 2, distinct so that the two codes can be told
     * apart.
     */
    public static final int REQ_HELP_PLATFORM = 1;

    public static final int CALL_POLICE = 2;

    public static final String KEY_OPEN_CITIES = "KEY_OPEN_CITIES";
    public static final String SCREEN_SHOT_FEEDBACK_PATH = "SCREEN_SHOT_FEEDBACK_PATH";
    public static final String CE_LAN_AD = "CE_LAN_AD";  //  侧栏广告条
    public static final String BUS_TRANS_AD = "BUS_TRANS_AD";  // 巴士包车
    public static final String FIRST_INSTALL = "FIRST_INSTALL";  // 第一次安装应用

    public static final String LOG_UPLOAD_TIME = "LOG_UPLOAD_TIME";

    public static final String LAST_CLICK_TIP = "LAST_CLICK_TIP";
    public static final String LAST_LOCTION_INFO = "LAST_LOCTION_INFO";
    public static final String CURRENT_BUSINESS_ENTITY = "CURRENT_BUSINESS_ENTITY";

    public static final String KEY_ORDER_UUID = "KEY_ORDER_UUID";
    public static final String KEY_BUSI_UUID = "KEY_BUSI_UUID";
    public static final String KEY_SUBSTATUS = "KEY_SUBSTATUS";
    public static final String KEY_ENT_BUSI_UUID = "KEY_ENT_BUSI_UUID";
    public static final String KEY_SELECT_STATION = "KEY_SELECT_STATION";
    public static final String KEY_CAR_TYPE = "CAR_TYPE";
    public static final String BUS_CHARTERED_BOOK_TIME = "BUS_CHARTERED_BOOK_TIME";
    public static final String BUS_CHARTERED_BUS_UUID = "BUS_CHARTERED_BUS_UUID";
    public static final String BUS_CHARTERED_CAR_TYPE_UUID = "BUS_CHARTERED_CAR_TYPE_UUID";
    public static final String BUS_CHARTERED_TYPE_TIME = "BUS_CHARTERED_TYPE_TIME";

    /**
     * The five codes run from 7009 to 7013 in sequence, above EVENT_ORIGIN_CITY, EVENT_DEST_CITY
     * and EVENT_SELECT_CITY at 7000 to 7002, so the codes in these two groups differ from each
     * other.
     */
    public static final int BUS_CHARTERED_ADDRESS_LIST = 7009;
    public static final int BUS_CHARTERED_SELECT_GUIDE_DRIVER = 7010;
    public static final int BUS_CHARTERED_CONFIRM_SUCCESS = 7011;
    public static final int BUS_CHARTERED_WAIT_CANCEL_ORDER = 7012;
    public static final int BUS_CHARTERED_MATCH_DRIVER_SUCCESS = 7013;

    /**
     * The error codes fill 1000 to 1004 in order, with ERROR_CODE_ORDER_STATUS_EXCEPTION set apart
     * at 1100.
     */
    public static final int ERROR_CODE_ORDER_NOT_EXIST = 1000;//取消成功时，规定时间内，再次下单，服务器判断上一订单取消，创建新订单
    public static final int ERROR_CODE_ORDER_STATUS_CONFIRM = 1001;//抢单后取消
    public static final int ERROR_CODE_ORDER_STATUS_FINISH = 1002;//订单完成后退回首页
    public static final int ERROR_CODE_ORDER_STATUS_CANCEL = 1003;//抢到单，但是已被取消
    public static final int ERROR_CODE_ORDER_TIME_OUT = 1004;//下一单时间没过期
    public static final int ERROR_CODE_ORDER_STATUS_EXCEPTION = 1100;//订单异常

    public static final String KEY_MAX_LIMIT = "KEY_MAX_LIMIT";
    public static final String KEY_COUPON_UUID = "COUPON_UUID";
    public static final String COUPON_LIST = "COUPON_LIST";
    public static final String CITY_INFO = "CITY_INFO";
    public static final String ADDRESS_INFO = "ADDRESS_INFO";
    public static final String MSG_NEW_COUPON = "MSG_NEW_COUPON";
    public static final String KEY_AD_LIST = "KEY_AD_LIST";
    public static final String KEY_AD_INFO = "KEY_AD_INFO";
    public static final String REDEEM_RESULT = "REDEEM_RESULT";
    public static final String REDEEM_FAILED_MSG = "REDEEM_FAILED_MSG";
    /**
     * EVENT_COUPON_UUID is 100 and EVENT_REFRESH_FARE is 101, so the two event codes differ.
     */
    public static final int EVENT_REFRESH_FARE = 101;
    public static final int EVENT_COUPON_UUID = 100;

    /**
     * SHOW_MESSAGE_RED, SHOW_NEW_COUPON and SHOW_MENU_AD are 999, 888 and 111, three distinct
     * codes.
     */
    public static final int SHOW_MESSAGE_RED = 999;

    public static final int SHOW_NEW_COUPON = 888;

    public static final int SHOW_MENU_AD = 111;

    public static final String KEY_INVOICE_UUIDS = "KEY_INVOICE_UUIDS";

    public static final String KEY_INVOICE_TYPE = "KEY_INVOICE_TYPE";

    public static final String KEY_INVOICE_MONEY = "KEY_INVOICE_MONEY";
    public static final String KEY_BUS_ROUTE_BEAN = "KEY_BUS_ROUTE_BEAN";
    public static final String KEY_BUS_ORDER_BEAN = "KEY_BUS_ORDER_BEAN";


    public static final String KEY_SHOW_ANONYMOUS_ORDER = "KEY_SHOW_ANONYMOUS_ORDER";


    public static final String ADDRESS_TYPE = "ADDRESS_TYPE";

    public static final String SITE_TYPE = "SITE_TYPE";

    public static final int EVENT_ORIGIN_CITY = 7000;

    public static final int EVENT_DEST_CITY = 7001;

    //选择城市后的回调
    public static final int EVENT_SELECT_CITY = 7002;
    //　区分上,下车城市
    public static final int ORIGIN_CITY_TYPE = 1;
    /**
     * ORIGIN_CITY_TYPE is 1 and DEST_CITY_TYPE is 2, so a single int is enough to tell the origin
     * city from the destination city.
     */
    public static final int DEST_CITY_TYPE = 2;

}
