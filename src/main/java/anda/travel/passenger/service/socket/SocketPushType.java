package anda.travel.passenger.service.socket;

/**
 * SocketPushContent 的 opCode 对应关系
 */
public class SocketPushType {

    // 订单推送 20201
    public static final int ORDER_PUSH = 20201;
    // 接单 20202
    public static final int ORDER_DISTRIBUTE = 20202;
    // 取消 20203
    public static final int ORDER_PASSENGER_CANCEL = 20203;
    // 支付成功 20204
    public static final int ORDER_PASSENGER_ORDER_PAYED = 20204;
    // 转单 20205
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 20205;
    // 改派 20206
    public static final int ORDER_CHANGE_DISTRIBUTE = 20206;
    // 行程推送提醒 20207
    public static final int ORDER_PASSENGER_APPOTIME_REMIND = 20207;

    // 行程实时费用推送 1012
    public static final int ORDER_ON_GOING_FEE = 1012;
    // 抢单成功 1006
    public static final int ORDER_DRIVER_RUSH_ORDER_SUCCESS = 1006;

    // 乘客位置推送 30301
    public static final int PASSENGER_POSITION_PUSH = 30301;
    // 系统层取消订单推送给司机 30201
    public static final int ORDER_SYSTEM_CANCEL_TO_DRIVER = 30201;

    // 系统派单 30501
    public static final int ORDER_ASSIGNED_BY_SYSTEM = 30501;

    // 配送成功通知 30202
    public static final int ORDER_SYSTEM_DELIVERY_SUCCESS = 30202;

    // 配送失败通知 30203
    public static final int ORDER_SYSTEM_DELIVERY_FAIL = 30203;

    // 配送新订单通知 2006
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;

    // 系统层取消到乘客端的推送 40201
    public static final int ORDER_SYSTEM_CANCEL_TO_PASSENGER = 40201;
    // 司机端司机位置信息推送 40301
    public static final int DRIVER_POSITION_PUSH = 40301;
    // 管理层关闭订单 3004
    public static final int ORDER_ADMIN_CLOSE = 3004;
    // 3005
    public static final int ORDER_ENT_CLOSE = 3005;
    // 司机通知 40401
    public static final int NOTICE_DRIVER = 40401;
    // 乘客通知 30401
    public static final int NOTICE_PASSENGER = 30401;

    // 其他通知 6000
    public static final int OTHER_NOTICE = 6000;

    // --------------------------------------- // 司机端
    // 司机接单 10201
    public static final int ORDER_DRIVER_TAKE = 10201;
    // 司机出发 10202
    public static final int ORDER_DRIVER_SET_OUT = 10202;
    // 到达上车地点 10203
    public static final int ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION = 10203;
    // 长租订单司机接单 1009
    public static final int RENT_ORDER_DRIVER_TAKE = 1009;
    // 司机开始服务 10204
    public static final int ORDER_DRIVER_START_SERVICE = 10204;
    // 司机到达目的地 10205
    public static final int ORDER_DRIVER_ARRIVE_DESTINATION = 10205;
    // 司机位置更新 1005
    public static final int ORDER_DRIVER_UPD_LOCATION = 1005;
    // 司机取消订单 10210
    public static final int ORDER_DRIVER_CANCEL = 10210;
    // 订单费用确认 10206
    public static final int ORDER_DRIVER_CONFIRM_FARE = 10206;
    // 司机端实时费用 10207
    public static final int ORDER_DRIVER_REALTIME_FARE = 10207;
    // 司机代付成功 10209
    public static final int ORDER_DRIVER_HELP_PAYED_SUCCESS = 10209;

    // 抢单失败 10208
    public static final int ORDER_DRIVER_RUSH_ORDER_FAIL = 10208;

    // 管理层取消订单 10211
    public static final int ORDER_ADMIN_CANCEL = 10211;

    // 司机端管理派单成功 10212
    public static final int ORDER_ADMIN_ASSIGN_SUCCESS = 10212;

    // 司机端管理派单被取消 3003
    public static final int ORDER_ADMIN_ASSIGN_CANCEL = 3003;

    // 司机端管理派单失败 10213
    public static final int ORDER_ADMIN_ASSIGN_FAIL = 10213;

    // 预约时间到了提醒司机 10214
    public static final int ORDER_DRIVER_APPOTIME_REMIND = 10214;

    // --------------------------------------- // 试乘试驾
    public static final int TEST_ORDER_MARCH_SUCCESS = 1010;

    // --------------------------------------- // 接机
    // 航班信息变更 5000
    public static final int ORDER_FLIGHT_CHANGE_NOTICE = 5000;
    // 等待服务通知 4000
    public static final int ORDER_WAIT_SERVICE_NOTICE = 4000;

}
