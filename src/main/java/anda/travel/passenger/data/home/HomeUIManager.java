/*
 * Holds the passenger home screen's flow state (home, confirm, waiting for an order) and the trip
 * details chosen along the way, and turns each step change into EventBus posts that the map and
 * home views act on. Step methods such as enterConfirm, backToHome, createOrder and cancelOrder
 * set state first and then post MapEvent and HomeUIEvent messages in a fixed order, so listeners
 * see the new mode before markers, routes and padding are redrawn. createOrder also loads the
 * order from OrderRepository and, once it arrives, draws the route and records when waiting began.
 * Many later accessors are second names that read or write the same fields as the first set, so
 * both names share one value.
 */
package anda.travel.passenger.data.home;

import anda.travel.passenger.R;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 首页视图状态管理类
 */

@Singleton
public class HomeUIManager {

    /**
     * Used only for the exit toast text in onBackPressed.
     */
    private final Context context;
    /**
     * Used only to clear the company address when home is re-entered.
     */
    private final AddressRepository addressRepository;
    /**
     * Used only by createOrder to load the order being waited for.
     */
    private final OrderRepository orderRepository;
    private String passengerUuid;
    /**
     * 标识 这个变量用来标识什么样的服务类型被选中
     */
    private String serviceType;
    /**
     * 标识类型服务下标 表明当前流程选中这个服务
     */
    private int selectedIndex;
    /**
     * 价格等级
     */
    private int priceLevel;
    /**
     * 当前业务
     */
    private BusinessEntity currentBusiness;

    /**
     * 包车模式
     */
    private boolean charterMode;
    /**
     * 首页加载预约时间
     */
    private Long reservationTime;
    /**
     * 上次的业务选择
     */
    private BusinessEntity pendingBusiness;
    private PassengerVO passenger;

    private AddressVO originAddress;
    private AddressVO destAddress;

    private String orderId;
    /**
     * Moment the wait began, in epoch milliseconds; createOrder zeroes it and restoreOrder fills
     * it in. It is volatile so a write from the order callback is seen by readers on other
     * threads.
     */
    private volatile long waitStartTime;


    /**
     * Shared by isExpanded, isReserved, setReserved and setUseBookedTime; when true,
     * updateMapPadding adds 40 to the bottom padding in the HOME and CONFIRM states.
     */
    private boolean expanded = false;

    /**
     * Cache for getNextSlotTime; null means no slot has been computed or set yet.
     */
    private Long nextSlotTime = null;

    /**
     * Every step method reads or writes this before posting its events.
     */
    private HomeState state = HomeState.HOME;

    private int bookingType;
    private String remark;
    private ArrayList<String> optionList;

    /**
     * Set by the first back press at home and cleared two seconds later by resetExitFlag; volatile
     * because the Rx timer callback runs on a scheduler thread.
     */
    private volatile boolean exitPending = false;

    private String currentBusinessUuid;
    private boolean orderCreated;
    private Long enterTime;
    private long locateTime;
    private int userType;
    private boolean submittable = true;
    private AirportEntity airport;

    @Inject
    public HomeUIManager(
            Context context,
            AddressRepository addressRepository,
            OrderRepository orderRepository
    ) {
        this.context = context;
        this.addressRepository = addressRepository;
        this.orderRepository = orderRepository;
    }

    public Long getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(Long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }


    public BusinessEntity getCurrentBusiness() {
        return currentBusiness;
    }

    public void setCurrentBusiness(BusinessEntity currentBusiness) {

        // The event is posted before the field is assigned, so a subscriber that runs during the
        // post and calls getCurrentBusiness() still sees the previous business.
        EventBus.getDefault().post(new HomeUIEvent(13, currentBusiness));

        this.currentBusiness = currentBusiness;
    }

    public boolean isCharterMode() {
        return charterMode;
    }

    public void setCharterMode(boolean charterMode) {
        this.charterMode = charterMode;
    }


    public BusinessEntity getPendingBusiness() {
        return pendingBusiness;
    }

    public void setPendingBusiness(BusinessEntity pendingBusiness) {
        this.pendingBusiness = pendingBusiness;
    }


    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 自动寻找下一个可用的时间片
     */

    public long getNextSlotTime() {

        // Recomputes only when no slot is cached or the cached one is less than 15 minutes (900000
        // ms) from now; otherwise the same slot is returned, so a slot stays stable while it is
        // far enough ahead.
        if (this.nextSlotTime == null || this.nextSlotTime < System.currentTimeMillis() + 60 * 15 * 1000) {


            // Starts at the current time; if a parse below throws, the exception is only printed
            // and t1 stays at now, which then becomes the slot.
            Calendar t1 = Calendar.getInstance();
            Date dt = new Date(System.currentTimeMillis());

            // 分解时间
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy");
            String year = sdf.format(dt);
            sdf = new SimpleDateFormat("MM");
            String month = sdf.format(dt);
            sdf = new SimpleDateFormat("dd");
            String day = sdf.format(dt);
            sdf = new SimpleDateFormat("HH");
            String hour = sdf.format(dt);
            sdf = new SimpleDateFormat("mm");
            String miniute = sdf.format(dt);
            sdf = new SimpleDateFormat("ss");
            String second = sdf.format(dt);

            // Pads the incremented hour to two digits, so hour "09" plus one gives "10" and the
            // string comparison with "24" orders correctly.
            DecimalFormat df = new DecimalFormat("00");

            // Minute strings are always two digits, so string comparison orders them like numbers.
            // The slot is the next ten-minute mark plus twenty minutes, keeping the current
            // seconds: minute 00 gives :20, 01-10 gives :30, 11-20 :40, 21-30 :50, and later
            // minutes roll into the next hour. For example 14:07:33 falls in 01-10 and yields
            // 14:30:33.
            if (miniute.compareTo("00") == 0) {
                try {

                    // 看看小时是不是已经到24点了
                    if (hour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0020" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "20" + second));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("00") > 0 && miniute.compareTo("10") <= 0) {
                try {

                    // 看看小时是不是已经到24点了
                    if (hour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0030" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "30" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("10") > 0 && miniute.compareTo("20") <= 0) {
                try {

                    // 看看小时是不是已经到24点了
                    if (hour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0040" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "40" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("20") > 0 && miniute.compareTo("30") <= 0) {
                try {

                    // 看看小时是不是已经到24点了
                    if (hour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0050" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + hour + "50" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("30") > 0 && miniute.compareTo("40") <= 0) {
                // Minutes 31-40 go to the next hour at :00, so 14:35:12 yields 15:00:12. At hour
                // 23 nextHour becomes "24", so the time is built as 00:00 of today and then moved
                // one day ahead.
                String nextHour = "" + df.format(Integer.parseInt(hour) + 1);
                try {

                    // 看看小时是不是已经到24点了
                    if (nextHour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0000" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + nextHour + "00" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("40") > 0 && miniute.compareTo("50") <= 0) {
                // 如果超过了分钟上限则把小时加1 即可变成下一个小时
                String nextHour = "" + df.format(Integer.parseInt(hour) + 1);

                try {
                    // 看看小时是不是已经到24点了
                    if (nextHour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0010" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + nextHour + "10" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (miniute.compareTo("50") > 0) {
                // 如果超过了分钟上限则把小时加1 即可变成下一个小时
                String nextHour = "" + df.format(Integer.parseInt(hour) + 1);
                try {

                    // 看看小时是不是已经到24点了
                    if (nextHour.compareTo("24") >= 0) {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + "0020" + second));
                        t1.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        t1.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(year + month + day + nextHour + "20" + second));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Cached as epoch milliseconds, so later calls reuse it until it is within 15 minutes
            // of now.
            this.nextSlotTime = t1.getTime().getTime();
        }

        return this.nextSlotTime;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setNextSlotTime(long nextSlotTime) {
        this.nextSlotTime = nextSlotTime;
    }

    public HomeState getState() {
        return state;
    }

    public void setState(HomeState state) {
        this.state = state;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<String> optionList) {
        this.optionList = optionList;
    }

    public AddressVO getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(AddressVO originAddress) {
        this.originAddress = originAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public AddressVO getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(AddressVO destAddress) {
        this.destAddress = destAddress;
    }

    public long getWaitStartTime() {
        return waitStartTime;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
    }

    public void showCurrentView() {

        // In CONFIRM this rebuilds the home step through backToHome rather than redrawing confirm;
        // WAITING posts the same event 8 that onBackPressed does.
        switch (this.state) {
            case HOME:
                EventBus.getDefault().post(new HomeUIEvent(1));
                break;
            case CONFIRM:
                backToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new HomeUIEvent(8));
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
        switch (this.state) {
            case HOME:
                // Double press to exit: the first press shows a toast and arms exitPending, and a
                // second press within two seconds posts event 7; once the timer fires, the next
                // press starts over.
                if (exitPending) {
                    EventBus.getDefault().post(new HomeUIEvent(7));
                } else {
                    exitPending = true;
                    ToastUtils.getInstance().show(context.getString(R.string.re_click_exit_application));
                    Observable.timer(2L, TimeUnit.SECONDS).subscribe(this::resetExitFlag);
                }
                break;
            case CONFIRM:
                backToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new HomeUIEvent(8));
                break;
            default:
                break;
        }
    }

    /**
     * 两秒后重置退出标记，需要再次点击才会退出
     */
    private void resetExitFlag(Long aLong) {
        exitPending = false;
    }

    public void enterConfirm() {
        // The state is set before the events are posted, so listeners calling getState() during
        // delivery see CONFIRM. Origin and destination are then posted with camera moves, the map
        // state is refreshed without reset, and the padding is set for CONFIRM.
        this.state = HomeState.CONFIRM;
        EventBus.getDefault().post(new MapEvent(666, MapMode.CONFIRM));
        EventBus.getDefault().post(new HomeUIEvent(4));
        this.moveMapToLocation(LocationVO.createFrom(originAddress, LocationVO.LocationVOType.ORIGIN), true);
        this.moveMapToLocation(LocationVO.createFrom(destAddress, LocationVO.LocationVOType.DEST), true);
        this.refreshMapState(false);
        this.refreshMapView();
        this.updateMapPadding(this.state);
    }

    public void backToHome() {

        // Only the business whose uuid equals this constant also gets a BusCharteredEvent 7012
        // before the step changes; returnToConfirm does the same.
        if (getCurrentBusiness() != null && getCurrentBusiness().getEntBusiUuid().equals("ENTBUSINESS100000000000000000006")) {
            EventBus.getDefault().post(new BusCharteredEvent(7012, getCurrentBusiness()));
        }

        this.addressRepository.setCompanyAddress((AddressEntity) null);
        this.state = HomeState.HOME;
        EventBus.getDefault().post(new MapEvent(666, MapMode.HOME));
        EventBus.getDefault().post(new HomeUIEvent(3));
        this.clearMap();
        this.showLocationMarker(LocationVO.LocationVOType.ORIGIN);
        this.showLocationMarker(LocationVO.LocationVOType.DEST);

        // A reset also posts the clear event 107, the same one clearMap sent just above.
        this.refreshMapState(true);

        // With an origin the camera moves there; the padding is updated only when there is no
        // origin.
        if (originAddress != null) {
            moveMapTo(originAddress.getLatlng(), true);
        } else {
            this.updateMapPadding(this.state);
        }
    }

    public void returnToConfirm() {

        if (getCurrentBusiness() != null && getCurrentBusiness().getEntBusiUuid().equals("ENTBUSINESS100000000000000000006")) {
            EventBus.getDefault().post(new BusCharteredEvent(7012, getCurrentBusiness()));
        }

        this.state = HomeState.CONFIRM;
        EventBus.getDefault().post(new MapEvent(666, MapMode.CONFIRM));
        EventBus.getDefault().post(new HomeUIEvent(4));

        // Unlike enterConfirm, the view is refreshed and the map cleared before origin and
        // destination are posted again.
        this.refreshMapView();
        this.clearMap();

        this.moveMapToLocation(LocationVO.createFrom(originAddress, LocationVO.LocationVOType.ORIGIN), true);
        this.moveMapToLocation(LocationVO.createFrom(destAddress, LocationVO.LocationVOType.DEST), true);
        this.refreshMapState(false);
        this.updateMapPadding(this.state);
    }


    public void createOrder(String orderId) {
        this.orderId = orderId;
        this.state = HomeState.WAITING;
        EventBus.getDefault().post(new MapEvent(666, MapMode.WAITING));
        // Zeroed so getWaitStartTime and getOrderTime return 0 until the fetched order arrives.
        this.waitStartTime = 0;
        this.refreshMapView();
        EventBus.getDefault().post(new HomeUIEvent(5));
        this.refreshMapState(false);
        this.showLocationMarker(LocationVO.LocationVOType.ORIGIN);
        this.showLocationMarker(LocationVO.LocationVOType.DEST);
        // Loads the order asynchronously. On success restoreOrder draws the route and sets the
        // wait start; on failure the error is only logged, waitStartTime stays 0 and event 10 is
        // never posted.
        this.orderRepository.getOrder(this.getPassengerUuid(), orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::restoreOrder, HomeUIManager::logError);
    }

    private void restoreOrder(OrderEntity order) {
        // The route is drawn from the order's own coordinates and addresses, not from
        // originAddress and destAddress.
        LatLng originLocation = new LatLng(order.getOriginLat(), order.getOriginLng());

        LatLng destLocation = new LatLng(order.getDestLat(), order.getDestLng());
        this.showRoute(new LocationVO(originLocation, order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN),
                new LocationVO(destLocation, order.getDestAddress(), LocationVO.LocationVOType.DEST));
        this.updateMapPadding(this.state);

        // 负的倒计时按0处理
        waitStartTime = System.currentTimeMillis() - (order.getCountdown() >= 0 ? order.getCountdown() : 0);

        // Posted after waitStartTime is set, which subtracts the order's countdown in milliseconds
        // from now; a countdown of 30000 makes the wait appear to have begun 30 s ago.
        EventBus.getDefault().post(new HomeUIEvent(10));
    }

    /**
     * Static so it can serve as the error callback of the order subscription without touching
     * instance state.
     */
    private static void logError(Throwable t) {
        Logger.e("kai-->", "HomeUIManager#intoWaitingView(): " + t);
    }

    public void cancelOrder() {
        // Leaves waiting for home and posts event 100 with the orderId still held; orderId is not
        // cleared here. The closing backToHome clears the map and posts the markers again.
        this.state = HomeState.HOME;
        EventBus.getDefault().post(new MapEvent(666, MapMode.HOME));

        this.addressRepository.setCompanyAddress((AddressEntity) null);

        this.showLocationMarker(LocationVO.LocationVOType.ORIGIN);
        this.showLocationMarker(LocationVO.LocationVOType.DEST);

        this.clearMap();
        EventBus.getDefault().post(new HomeUIEvent(100, orderId));
        this.backToHome();

    }

    /**
     * This method and the small helpers below each post one MapEvent code with their arguments;
     * the map listener does the actual drawing.
     */
    public void moveMapToLocation(LocationVO locationVO, boolean moveCamera) {
        EventBus.getDefault().post(new MapEvent(103, locationVO, moveCamera));
    }

    private void showLocationMarker(LocationVO.LocationVOType type) {
        EventBus.getDefault().post(new MapEvent(104, type));
    }

    private void showRoute(LocationVO originLocation, LocationVO destLocation) {
        EventBus.getDefault().post(new MapEvent(106, originLocation, destLocation));
    }

    private void clearMap() {
        EventBus.getDefault().post(new MapEvent(107));
    }

    /**
     * With reset true this also posts the same clear event 107 that clearMap sends.
     */
    public void refreshMapState(boolean reset) {
        EventBus.getDefault().post(new MapEvent(105, reset));

        if (reset) {
            EventBus.getDefault().post(new MapEvent(107));
        }
    }

    private void updateMapPadding(HomeState homeState) {
        int bottomPadding;
        switch (homeState) {
            case HOME:
                // HOME posts 48 with a bottom padding of 180, or 220 when expanded; CONFIRM posts
                // 80 with the same bottom rule; WAITING posts 135 with a fixed 50. Other states
                // post nothing.
                bottomPadding = expanded ? 40 : 0;
                bottomPadding += 180;
                EventBus.getDefault().post(new MapEvent(102, 48, bottomPadding));
                break;
            case CONFIRM:
                bottomPadding = expanded ? 40 : 0;
                bottomPadding += 180;
                EventBus.getDefault().post(new MapEvent(102, 80, bottomPadding));
                break;
            case WAITING:
                bottomPadding = 50;
                EventBus.getDefault().post(new MapEvent(102, 135, bottomPadding));
                break;
            default:
                break;
        }
    }

    public void moveMapTo(LatLng location, boolean moveCamera) {
        EventBus.getDefault().post(new MapEvent(101, location, moveCamera));
    }

    public void refreshMapView() {
        EventBus.getDefault().post(new MapEvent(115));
    }

    ////////////////首页状态的其他读写////////////////////////////////////////////////////////////////

    public String getOrderUuid() {
        // Returns the same orderId as getOrderId.
        return orderId;
    }

    /**
     * The order just made (or found waiting) is waited for: the same as createOrder.
     */
    public void setOrderUuid(String orderUuid) {
        createOrder(orderUuid);
    }

    /**
     * Stores the order id, then leaves the waiting state as cancelOrder() does.
     */
    public void cancelOrder(String orderId) {
        this.orderId = orderId;
        cancelOrder();
    }

    public void setOrderCreated(boolean orderCreated) {
        this.orderCreated = orderCreated;
    }

    /**
     * Enters the waiting state of an existing order.
     */
    public void selectBusiness(String orderUuid) {
        createOrder(orderUuid);
    }

    public BusinessEntity getBusiness() {
        return currentBusiness;
    }

    public void setCurrentBusinessUuid(String currentBusinessUuid) {
        this.currentBusinessUuid = currentBusinessUuid;
    }

    public boolean isReserved() {
        // Reads the same expanded flag as isExpanded; setReserved and setUseBookedTime below write
        // it too.
        return expanded;
    }

    public void setReserved(boolean reserved) {
        this.expanded = reserved;
    }

    public void setUseBookedTime(boolean useBookedTime) {
        this.expanded = useBookedTime;
    }

    /**
     * The chosen reservation time, else the next free slot.
     */
    public long getReserveTime() {
        // With no reservation chosen this falls back to getNextSlotTime, which may compute and
        // cache a new slot as a side effect.
        return reservationTime != null ? reservationTime : getNextSlotTime();
    }

    public void setReserveTime(long reserveTime) {
        this.reservationTime = reserveTime;
    }

    /**
     * The dispatch fee picked on a confirm panel: setCarType on the special car's, setBookingType
     * on the taxi's and the airport car's.
     */
    public int getTip() {
        // Reads bookingType, the same field behind getBookingType and getOrderType and written by
        // setBookingType and setCarType.
        return bookingType;
    }

    public AddressVO getStart() {
        return originAddress;
    }

    public void setStart(AddressVO start) {
        this.originAddress = start;
    }

    public AddressVO getEnd() {
        return destAddress;
    }

    public void setEnd(AddressVO end) {
        this.destAddress = end;
    }

    /**
     * The remark for the driver, as the special car's panel saves it (the others use setRemark).
     */
    public String getServiceUuid() {
        // Reads remark, the same field as getRemark, and setServiceUuid writes it.
        return remark;
    }

    public void setServiceUuid(String serviceUuid) {
        this.remark = serviceUuid;
    }

    public ArrayList<String> getServiceNames() {
        // Same list as getOptionList and setOptionList.
        return optionList;
    }

    public void setServiceNames(ArrayList<String> serviceNames) {
        this.optionList = serviceNames;
    }

    /**
     * The name of the car type picked on the special car's panel (applyPreset), where the airport
     * car's panel keeps its own (setServiceType).
     */
    public void setPresetUuid(String presetUuid) {
        // Writes serviceType, the same field as setServiceType.
        this.serviceType = presetUuid;
    }

    public void setPresetIndex(int presetIndex) {
        this.selectedIndex = presetIndex;
    }

    public void setCarType(int carType) {
        this.bookingType = carType;
    }

    public void setSubmittable(boolean submittable) {
        this.submittable = submittable;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isAirport() {
        // True whenever an airport entity has been set; resetState clears it.
        return airport != null;
    }

    public AirportEntity getAirport() {
        return airport;
    }

    public void setAirport(AirportEntity airport) {
        this.airport = airport;
    }

    /**
     * The time the order was placed (see restoreOrder), 0 before it is known.
     */
    public long getOrderTime() {
        return waitStartTime;
    }

    public int getOrderType() {
        return bookingType;
    }

    public void setLocateTime(long locateTime) {
        this.locateTime = locateTime;
    }

    /**
     * Keeps the moment the home step was entered; leaving it clears it.
     */
    public void setAtHome(boolean atHome) {
        // Only the first call with true records a time: true at 1000 then true at 5000 keeps 1000,
        // and false clears it, so the next true records a new time.
        if (!atHome) {
            enterTime = null;
        } else if (enterTime == null) {
            enterTime = System.currentTimeMillis();
        }
    }

    public Long getEnterTime() {
        return enterTime;
    }

    public void setMyLocation(LocationVO location, boolean moveCamera) {
        moveMapToLocation(location, moveCamera);
    }

    public void moveCamera(LatLng location, boolean animate) {
        moveMapTo(location, animate);
    }

    public void prepareConfirm() {
        enterConfirm();
    }

    /**
     * The order waited for has moved on (taken, or ended by the server): its detail opens (event
     * 100) and home returns, as cancelOrder() does.
     */
    public void exitWaiting() {
        cancelOrder();
    }

    /**
     * One step back from waiting or confirm, whose callers have no destination left: to home.
     */
    public void goBack() {
        // Does nothing in HOME; from any other state it runs the full backToHome.
        if (state != HomeState.HOME) backToHome();
    }

    /**
     * Orders again with the addresses kept.
     */
    public void reorder() {
        returnToConfirm();
    }

    /**
     * Back to a fresh home step: the order, its destination and its options are forgotten.
     */
    public void resetState() {
        // Posts no events and redraws nothing. originAddress, passengerUuid, currentBusiness,
        // pendingBusiness, priceLevel, charterMode, userType and the cached nextSlotTime are left
        // as they were.
        state = HomeState.HOME;
        orderId = null;
        orderCreated = false;
        destAddress = null;
        airport = null;
        passenger = null;
        serviceType = null;
        optionList = null;
        selectedIndex = 0;
        bookingType = 0;
        remark = null;
        expanded = false;
        reservationTime = null;
        waitStartTime = 0;
        submittable = true;
    }
}
