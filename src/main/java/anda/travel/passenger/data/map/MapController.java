/*
 * Turns trip and map actions into MapEvent objects posted on the default EventBus, so any
 * subscriber can redraw the map without holding a reference to this controller. It keeps the
 * current order id and order status. The status decides which follow-up event dispatchStatus
 * sends. Several show methods post a drawing event and then schedule redrawStatus on a Handler
 * tied to the constructing thread's Looper, so a status event follows 800 or 1200 ms later. The
 * constructor therefore has to run on a thread that has a Looper.
 */
package anda.travel.passenger.data.map;

import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class MapController {

    /**
     * Runs the delayed redraws on the Looper of the thread that called the constructor.
     */
    private Handler handler;
    private String orderId;
    /**
     * Read when a delayed redraw actually runs, not when it was scheduled, so a setStatus call
     * inside the 800 or 1200 ms window changes which event goes out; a null status makes the
     * switch in dispatchStatus throw NullPointerException.
     */
    private OrderStatus status;

    @javax.inject.Inject
    public MapController() {
        // Looper.myLooper() returns the calling thread's Looper, so later postDelayed callbacks
        // run on that thread.
        handler = new Handler(Looper.myLooper());
        // Starts as ON_GOING, so a redraw before any setStatus posts the 50, 100 variant.
        status = OrderStatus.ON_GOING;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    /*******************************************************************************************/
    // 地图交互
    /*******************************************************************************************/
    /**
     * 发送位置
     */
    public void sendLocation(LocationVO locationVO, boolean needMove) {
        // Uses the same event code 103 as showLocation and adds the needMove flag.
        EventBus.getDefault().post(new MapEvent(103,
                locationVO, needMove));
    }

    public void showCarRoute(final CarVO carVO, LatLng endLatLng) {
        // 通知地图更新 司机车的位置车的时间距离气泡
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(),
                        DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME, false, 0, 0), endLatLng));
        // Sends the status event 1200 ms after the route event, the same delay that
        // showSpecialRoute with an end point uses.
        handler.postDelayed(() -> redrawStatus(), 1200L);
    }

    public void showWaitingTime(final CarVO carVO, int waitingTime, double waitingPrice) {
        // 通知地图更新 司机车的位置 等候时间和等候费用的气泡
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(),
                        DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY, false, waitingPrice, waitingTime)));

        // 每15秒重绘一次
        if (waitingTime / 1000 % 15 == 0) {
            // waitingTime is divided by 1000 before the modulo, so it is read as milliseconds. For
            // example, 30000 gives 30 % 15 = 0 and schedules a redraw, 31000 gives 1 and does not,
            // and 30999 also gives 30 because of integer division.
            handler.postDelayed(() -> redrawStatus(), 800L);
        }
    }

    public void showCarNoBubble(CarVO carVO) {
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(), // 车的位置无气泡
                        DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, true, 0, 0)));
        // Redraws after every call, unlike showWaitingTime, which redraws only on 15-second
        // boundaries.
        handler.postDelayed(() -> redrawStatus(), 800L);
    }

    public void showSpecialRoute(CarVO carVO, double myDis, LatLng endLatLng) {
        // 通知地图更新 司机车的位置车的时间距离气泡
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(),
                        DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, true, myDis, 0), endLatLng));
        // This overload posts code 110 with an end point and schedules a redraw. The two-argument
        // overload below posts code 120 and schedules nothing.
        handler.postDelayed(() -> redrawStatus(), 1200L);
    }

    public void showSpecialRoute(CarVO carVO, double myDis) {
        // 通知地图更新 司机车的位置车的时间距离气泡
        EventBus.getDefault().post(new MapEvent(120,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(),
                        DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, true, myDis, 0)));
    }

    /**
     * Redraws the car's bubble with the fare pushed during the trip.
     */
    public void updateCarFare(CarVO carVO, double fare) {
        // Puts the fare in the same constructor slot that showSpecialRoute fills with myDis and
        // uses the same bubble type. No redraw is scheduled.
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(carVO.getLatLng(), carVO.getCarId(), carVO.getCarType(),
                        DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, true, fare, 0)));
    }

    public void removeCarAndBubble() {
        // The DriverCarVO carries only the bubble type, with no position or car id.
        EventBus.getDefault().post(new MapEvent(110,
                new DriverCarVO(DriverCarVO.BubbleType.REMOVE_CAR_AND_BUBBLE)));
    }

    public void showLocation(LocationVO locationVO) {
        // Posts code 103 like sendLocation, but without a needMove flag.
        EventBus.getDefault().post(new MapEvent(103, locationVO));
    }

    public void showLocationType(LocationVO.LocationVOType locationVOType) {
        EventBus.getDefault().post(new MapEvent(104, locationVOType));
    }

    public void showMessage(String message) {
        EventBus.getDefault().post(new MapEvent(113, message));
    }

    public void showRoute(LocationVO start, LocationVO end) {
        // Posts start and end together and then sends the status event 800 ms later.
        EventBus.getDefault().post(new MapEvent(108,
                start, end));
        handler.postDelayed(() -> redrawStatus(), 800L);
    }

    public void showRealPoints(List<RealPointLibEntity> realPoints, LocationVO start, LocationVO end) {
        // Carries the point list along with both end locations in one event.
        EventBus.getDefault().post(new MapEvent(777,
                realPoints, start, end));
        handler.postDelayed(() -> redrawStatus(), 800L);
    }

    public void clearMap() {
        // Posts a code with no payload and schedules no redraw afterwards.
        EventBus.getDefault().post(new MapEvent(109));
    }

    /**
     * Always passes false, so delayed redraws post 102 and never 1022.
     */
    private void redrawStatus() {
        dispatchStatus(status, false);
    }

    /**
     * Passing true selects code 1022 instead of 102, with the same numbers for the current status.
     */
    public void updateStatus(boolean isUserLocation) {
        dispatchStatus(status, isUserLocation);
    }

    /**
     * Chooses the event from the status. For example, ON_GOING with isUserLocation false posts
     * (102, 50, 100). PAYING, COMPLETED and CANCELED all post 20, 250, and any other status posts
     * 20, 50.
     */
    private void dispatchStatus(OrderStatus orderStatus, boolean isUserLocation) {
        switch (orderStatus) {
            case ON_GOING:
                EventBus.getDefault().post(new MapEvent(
                        isUserLocation ? 1022 : 102,
                        50, 100));
                break;
            case PAYING:
                EventBus.getDefault().post(new MapEvent(
                        isUserLocation ? 1022 : 102,
                        20, 250));
                break;
            case COMPLETED:
                EventBus.getDefault().post(new MapEvent(
                        isUserLocation ? 1022 : 102,
                        20, 250));
                break;
            case CANCELED:
                EventBus.getDefault().post(new MapEvent(
                        isUserLocation ? 1022 : 102,
                        20, 250));
                break;
            default:
                EventBus.getDefault().post(new MapEvent(
                        isUserLocation ? 1022 : 102,
                        20, 50));
                break;
        }
    }
}
