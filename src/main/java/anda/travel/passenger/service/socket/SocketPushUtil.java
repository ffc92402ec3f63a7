/*
 * Turns decoded push content from the socket into SocketEvent posts on the default EventBus,
 * parsing the data JSON into a bean where the event carries a payload. The post happens on the
 * caller's thread, and each subscriber's thread mode decides where it runs.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

public class SocketPushUtil {

    /**
     * Turns a push opCode into a SocketEvent on the EventBus. Codes 202 and 900 carry an order
     * uuid, 201 carries the driver's position, 101 marks an order being taken, and 102 is a status
     * change with no payload. Unlisted opCodes are dropped.
     */
    public static void dealwithPushContent(SocketPushContent content) {
        // content must not be null; its opCode alone picks the branch.
        int pushType = content.getOpCode();
        switch (pushType) {
            // 行程实时费用
            case SocketPushType.ORDER_ON_GOING_FEE:
                // Only the order uuid of the parsed bean is forwarded; the rest of the bean is
                // dropped.
                PushOrderBean rtFeeOrderBean = JSON.parseObject(content.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new SocketEvent(202, rtFeeOrderBean.getOrderUuid()));
                break;
            // 系统层取消订单
            case SocketPushType.ORDER_SYSTEM_CANCEL_TO_PASSENGER:
                PushOrderBean presentOrderBean = JSON.parseObject(content.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new SocketEvent(900, presentOrderBean.getOrderUuid()));
                break;
            // 司机位置推送
            case SocketPushType.DRIVER_POSITION_PUSH:
                PushDriverPositionBean positionBean = JSON.parseObject(content.getData(), PushDriverPositionBean.class);
                // Here the whole parsed bean travels with the event, unlike the branches that
                // forward only a uuid.
                EventBus.getDefault().post(new SocketEvent(201, positionBean));
                break;
            // 司机接单
            case SocketPushType.TEST_ORDER_MARCH_SUCCESS:
            // TEST_ORDER_MARCH_SUCCESS falls through to this branch, so it posts the same 101
            // event as a normal driver take.
            case SocketPushType.ORDER_DRIVER_TAKE:
                PushOrderBean takeOrderBean = JSON.parseObject(content.getData(), PushOrderBean.class);
                EventBus.getDefault().post(new SocketEvent(101, takeOrderBean.getOrderUuid()));
                break;
            // 订单状态变化
            case SocketPushType.RENT_ORDER_DRIVER_TAKE:
            case SocketPushType.ORDER_ADMIN_CLOSE:
            case SocketPushType.ORDER_ENT_CLOSE:
            case SocketPushType.ORDER_DRIVER_SET_OUT:
            case SocketPushType.ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION:
            case SocketPushType.ORDER_DRIVER_START_SERVICE:
            case SocketPushType.ORDER_DRIVER_ARRIVE_DESTINATION:
            case SocketPushType.ORDER_DRIVER_CONFIRM_FARE:
            case SocketPushType.ORDER_DRIVER_HELP_PAYED_SUCCESS:
            case SocketPushType.ORDER_DRIVER_CANCEL:
            case SocketPushType.ORDER_ADMIN_CANCEL:
                // These opCodes skip parsing data entirely, so the 102 event carries no order uuid
                // and all of them look alike to subscribers.
                EventBus.getDefault().post(new SocketEvent(102));
                break;
            // Codes defined in SocketPushType but not listed, such as ORDER_DRIVER_REALTIME_FARE,
            // end here.
            default:
                break;
        }
    }
}
