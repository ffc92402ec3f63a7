/*
 * Repository for passenger orders that maps each OrderDataSource call onto one of four API
 * interfaces and returns the resulting rx Observable. Many write and payment methods start from
 * the map returned by locationParams.getLocParamsBuilder(), add order fields to it, and pass it
 * on; when that map is null they usually return Observable.empty() instead of calling the API.
 * getOrder is the only method that keeps state between calls, in orderObservable, lastOrderUuid
 * and lastRequestTime, and it guards that state with the instance lock. updateOrder also reads the
 * user's stored phone through userInfo to decide which passenger fields to send.
 */
package anda.travel.passenger.data.order;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.api.FareApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.DriverDetailEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderDetailEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.OrderListEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.j.OrderDataSource;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepositoryImpl implements OrderDataSource {

    private final OrderApi orderApi;
    private final PassengerApi2 payApi;
    private final FareApi orderCreateApi;
    private final BusinessManager locParamsProvider;
    private final UserLocationParams locationParams;
    /**
     * Used only by fetchOrderList and fetchOrderDetail; unlike the other API fields it is not
     * final.
     */
    private PassengerApi orderListApi;
    /**
     * Cache state for getOrder: the shared detail stream, the uuid it was built for, and the time
     * in milliseconds it was built. orderObservable is written only while it is null, so once it
     * is set these three fields keep their first values.
     */
    private Observable<OrderEntity> orderObservable;
    private String lastOrderUuid;
    private long lastRequestTime;
    private final SpHelper userInfo;

    /**
     * Only stores the injected collaborators; nothing is checked for null and no request is made
     * here.
     */
    @Inject
    public OrderRepositoryImpl(OrderApi orderApi, PassengerApi2 payApi,
                               FareApi orderCreateApi, PassengerApi orderListApi, BusinessManager locParamsProvider,
                               UserLocationParams locationParams, SpHelper userInfo) {
        this.orderApi = orderApi;
        this.payApi = payApi;
        this.orderCreateApi = orderCreateApi;
        this.locParamsProvider = locParamsProvider;
        this.orderListApi = orderListApi;
        this.locationParams = locationParams;
        this.userInfo = userInfo;
    }


    @Override
    public Observable<OrderEntity> saveOrder(SaveOrderParam saveOrderParam) {
        // isNow selects a realtime order; otherwise an appointment order is sent, which also
        // carries getDepartTime(). Both branches read latitude before longitude from the origin
        // and destination points, so a null point throws before any request is made.
        if (saveOrderParam.isNow()) {
            return orderApi.addRealtimeOrderForm(saveOrderParam.getOriginAddress(), saveOrderParam.getOriginTitle(),
                    saveOrderParam.getOriginCity(), saveOrderParam.getOriginLatlng().latitude,
                    saveOrderParam.getOriginLatlng().longitude, saveOrderParam.getDestAddress(),
                    saveOrderParam.getDestTitle(), saveOrderParam.getDestCity(), saveOrderParam.getDestLatlng().latitude, saveOrderParam.getDestLatlng().longitude,
                    saveOrderParam.getActualName(), saveOrderParam.getActualMobile(), saveOrderParam.getWords(), saveOrderParam.getServiceFare());
        } else {
            return orderApi.addAppointmentOrderForm(saveOrderParam.getOriginAddress(), saveOrderParam.getOriginTitle(),
                    saveOrderParam.getOriginCity(), saveOrderParam.getOriginLatlng().latitude,
                    saveOrderParam.getOriginLatlng().longitude, saveOrderParam.getDestAddress(),
                    saveOrderParam.getDestTitle(), saveOrderParam.getDestCity(), saveOrderParam.getDestLatlng().latitude, saveOrderParam.getDestLatlng().longitude,
                    saveOrderParam.getActualName(), saveOrderParam.getActualMobile(), saveOrderParam.getDepartTime(), saveOrderParam.getWords(), saveOrderParam.getServiceFare());
        }

    }

    @Override
    public Observable<String> cancelOrderWithStatus(String orderId, String reason, int status) {
        // getLocParamsBuilder() supplies the base map; when it is null, no fields are added and
        // the null map itself is passed to cancelOrder.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params != null) {
            params.put("orderUuid", orderId);
            params.put("status", status);
        }
        // Sends orderUuid and status through cancelOrder. reason is not sent.
        return orderApi.cancelOrder(params);
    }

    /**
     * 取消订单
     */
    @Override
    public Observable<String> cancelOrder(String orderUuid, String cancelMsg) {
        // Same pattern as cancelOrderWithStatus, but the message goes out as cancelMsg through
        // addCancelMessage, and a null base map is likewise passed through as null.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params != null) {
            params.put("orderUuid", orderUuid);
            params.put("cancelMsg", cancelMsg);
        }
        return orderApi.addCancelMessage(params);
    }

    @Override
    public Observable<String> requestPayment(String orderUuid, String couponUuid, int payType) {
        return orderApi.confirmCancel(orderUuid, couponUuid);
    }

    @Override
    public Observable<OrderEntity> getOrder(String flag, String uuid) {
        // The block is entered when nothing is cached, when the cache is more than 3000 ms old, or
        // when uuid differs from lastOrderUuid; for example, with a cache built at t=10000, a call
        // at t=13500 qualifies. Inside the lock, the fields are written only when orderObservable
        // is still null; this second check stops two threads from both building it. When a fresh
        // cache exists, a null uuid throws from equals.
        if (orderObservable == null || (lastRequestTime + 3000 < System.currentTimeMillis()) || !uuid.equals(lastOrderUuid)) {
            synchronized (this) {
                if (orderObservable == null) {
                    lastRequestTime = System.currentTimeMillis();
                    lastOrderUuid = uuid;
                    orderObservable = orderApi.getOrderDetail(uuid).share();
                }
            }
        }
        // The returned stream is a new getOrderDetail request for uuid on every call, not the
        // shared orderObservable.
        return orderApi.getOrderDetail(uuid);
    }

    @Override
    public Observable<HomeOrderEntity> fetchHomeOrder() {
        return orderApi.getHomeOrderStatus();
    }

    @Override
    public Observable<RouteEntity> fetchRoute(int orderId) {
        return orderApi.getRouteOrderList(orderId);
    }

    @Override
    public Observable<ArrayList<OrderInvoiceEntity>> fetchInvoices(int orderId) {
        return orderApi.getInvoices(orderId);
    }

    @Override
    public Observable<OrderEntity> fetchOrderById(int orderId) {
        return null;
    }

    @Override
    public Observable<String> fetchOrderStatus(int orderId, int payType) {
        return null;
    }

    @Override
    public Observable<String> fetchPayState(String payId, int payType) {
        return null;
    }

    @Override
    public void saveOrderLocally(OrderEntity orderEntity) {

    }

    @Override
    public void removeOrderLocally(String orderUuid) {

    }

    @Override
    public Observable<String> confirmOrder(String orderUuid, String status, String remark) {
        // Delegates directly to payApi with the three values unchanged; no location map is used.
        return payApi.confirmOrder(orderUuid, status, remark);
    }

    @Override
    public Observable<String> fetchDriverLocation(String orderUuid) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        // Unlike the other map-based methods, a null base map makes this return null rather than
        // Observable.empty(), so callers must check the result before subscribing.
        if (params == null) {
            return null;
        }
        params.put("orderUuid", orderUuid);
        return payApi.getDriverLocation(params);
    }

    @Override
    public Observable<String> submitComment(String orderUuid, String commentUuid) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        // A null commentUuid is left out of the map, while orderUuid is always added; a null base
        // map yields an empty stream.
        if (commentUuid != null) {
            params.put("couponUuid", commentUuid);
        }
        params.put("orderUuid", orderUuid);
        return payApi.submitComment(params);
    }

    @Override
    public Observable<String> sendReceipt(String orderUuid, String email) {
        // Same null handling as submitComment: an empty stream when the base map is null, and the
        // email value is skipped when it is null.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        if (email != null) {
            params.put("couponUuid", email);
        }
        params.put("orderUuid", orderUuid);
        return payApi.sendReceipt(params);
    }

    @Override
    public Observable<WechatEntity> fetchWechatPayInfo(String orderUuid, String paymentType, String ip) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        if (paymentType != null) {
            params.put("couponUuid", paymentType);
        }
        // spbillCreateIp is put even when ip is null, unlike paymentType, which is skipped when
        // null; a null base map again gives an empty stream.
        params.put("spbillCreateIp", ip);
        params.put("orderUuid", orderUuid);
        return payApi.getWechatPayInfo(params);
    }

    @Override
    public Observable<String> submitRating(String orderUuid, int score, String comment, String commentTag) {
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        // comment and commentTag are put even when they are null; only a null base map stops the
        // request.
        params.put("orderUuid", orderUuid);
        params.put("comment", comment);
        params.put("commentTag", commentTag);
        // A score of 0 is sent as 1, and any other value, including a negative one, is sent
        // unchanged; for example, 0 becomes 1 and 4 stays 4.
        params.put("score", score == 0 ? 1 : score);
        return payApi.submitRating(params);
    }

    @Override
    public Observable<CommentEntity> fetchComment(String orderUuid) {
        return orderApi.getComplainStatus(orderUuid);
    }

    @Override
    public Observable<FareEntity> fetchFare(String chargeUuid, String orderUuid, String couponUuid) {
        // Builds a fresh map instead of the location-param map, so no location fields are sent and
        // no null check is needed; couponUuid is included only when it is non-null.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        if (couponUuid != null) {
            params.put("couponUuid", couponUuid);
        }
        params.put("orderUuid", orderUuid);
        return orderApi.getOrderFareDetail(params);
    }

    @Override
    public Observable<CancelEntity> fetchCancelInfo(String orderUuid) {
        return orderApi.getCancelDetail(orderUuid);
    }

    @Override
    public Observable<WaitEntity> fetchWaitInfo(String orderUuid) {
        return orderApi.getWaitFareDetailByOrder(orderUuid);
    }

    @Override
    public Observable<OrderEntity> updateOrder(String orderUuid, SaveOrderParam saveOrderParam) {
        // Unlike saveOrder, this sends a map built field by field here, and it identifies the
        // order under busiUuid, using the orderUuid argument.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }

        params.put("busiUuid", orderUuid);
        // When the passenger mobile equals the phone that RetrofitRequestTool.getPhone reads from
        // userInfo, both the actual name and the mobile are cleared. The request below then sends
        // them as empty strings; for example, a stored phone and an actualMobile that are the same
        // non-empty string yield actualName and actualMobile of "". This mutates the caller's
        // saveOrderParam.
        if(!TextUtils.isEmpty(saveOrderParam.getActualMobile())&&!TextUtils.isEmpty(RetrofitRequestTool.getPhone(userInfo))&&RetrofitRequestTool.getPhone(userInfo).equals(saveOrderParam.getActualMobile())){
            saveOrderParam.setActualMobile(null);
            saveOrderParam.setActualName(null);
        }
        // Both branches send the same keys except departTime, which only the non-realtime branch
        // adds, and they call different FareApi endpoints. A null city, name, mobile or words
        // value becomes an empty string, and a null or empty benefitUuid, originPoi or destPoi
        // does too; other getters are sent as returned.
        if (saveOrderParam.isNow()) {
            params.put("origin", saveOrderParam.getOriginAddress());
            params.put("originTitle", saveOrderParam.getOriginTitle());
            params.put("originCity", saveOrderParam.getOriginCity() != null ? saveOrderParam.getOriginCity() : "");
            params.put("originAdcode", saveOrderParam.getOriginAdCode());
            params.put("originLng", saveOrderParam.getOriginLatlng().longitude);
            params.put("originLat", saveOrderParam.getOriginLatlng().latitude);
            params.put("dest", saveOrderParam.getDestAddress());
            params.put("destTitle", saveOrderParam.getDestTitle());
            params.put("destCity", saveOrderParam.getDestCity() != null ? saveOrderParam.getDestCity() : "");
            params.put("destAdcode", saveOrderParam.getDestAdCode());
            params.put("destLng", saveOrderParam.getDestLatlng().longitude);
            params.put("destLat", saveOrderParam.getDestLatlng().latitude);
            params.put("actualName", saveOrderParam.getActualName() != null ? saveOrderParam.getActualName() : "");
            params.put("actualMobile", saveOrderParam.getActualMobile() != null ? saveOrderParam.getActualMobile() : "");
            params.put("carType", saveOrderParam.getCarType());
            params.put("planTrip", saveOrderParam.getPlanTrip());
            params.put("planFare", saveOrderParam.getPlanFare());
            params.put("planTime", saveOrderParam.getPlanTime());
            // carType is sent twice, once as carType and once as vehLvUuid.
            params.put("vehLvUuid", saveOrderParam.getCarType());
            params.put("tip", saveOrderParam.getServiceFare());
            params.put("content", saveOrderParam.getWords() != null ? saveOrderParam.getWords() : "");
            params.put("isValuation", saveOrderParam.getIsValuation());
            params.put("benefitUuid", TextUtils.isEmpty(saveOrderParam.getBenefitUuid()) ? "" : saveOrderParam.getBenefitUuid());
            params.put("originPoi", TextUtils.isEmpty(saveOrderParam.getOriginPoi()) ? "" : saveOrderParam.getOriginPoi());
            params.put("destPoi", TextUtils.isEmpty(saveOrderParam.getDestPoi()) ? "" : saveOrderParam.getDestPoi());
            return orderCreateApi.createRealtimeOrder(params);
        } else {
            params.put("origin", saveOrderParam.getOriginAddress());
            params.put("originTitle", saveOrderParam.getOriginTitle());
            params.put("originCity", saveOrderParam.getOriginCity() != null ? saveOrderParam.getOriginCity() : "");
            params.put("originAdcode", saveOrderParam.getOriginAdCode());
            params.put("originLng", saveOrderParam.getOriginLatlng().longitude);
            params.put("originLat", saveOrderParam.getOriginLatlng().latitude);
            params.put("dest", saveOrderParam.getDestAddress());
            params.put("destTitle", saveOrderParam.getDestTitle());
            params.put("destCity", saveOrderParam.getDestCity() != null ? saveOrderParam.getDestCity() : "");
            params.put("destAdcode", saveOrderParam.getDestAdCode());
            params.put("destLng", saveOrderParam.getDestLatlng().longitude);
            params.put("destLat", saveOrderParam.getDestLatlng().latitude);
            params.put("actualName", saveOrderParam.getActualName() != null ? saveOrderParam.getActualName() : "");
            params.put("actualMobile", saveOrderParam.getActualMobile() != null ? saveOrderParam.getActualMobile() : "");
            params.put("departTime", saveOrderParam.getDepartTime());
            params.put("carType", saveOrderParam.getCarType());
            params.put("planTrip", saveOrderParam.getPlanTrip());
            params.put("planFare", saveOrderParam.getPlanFare());
            params.put("planTime", saveOrderParam.getPlanTime());
            params.put("vehLvUuid", saveOrderParam.getCarType());
            params.put("tip", saveOrderParam.getServiceFare());
            params.put("content", saveOrderParam.getWords() != null ? saveOrderParam.getWords() : "");
            params.put("isValuation", saveOrderParam.getIsValuation());
            params.put("benefitUuid", TextUtils.isEmpty(saveOrderParam.getBenefitUuid()) ? "" : saveOrderParam.getBenefitUuid());
            params.put("originPoi", TextUtils.isEmpty(saveOrderParam.getOriginPoi()) ? "" : saveOrderParam.getOriginPoi());
            params.put("destPoi", TextUtils.isEmpty(saveOrderParam.getDestPoi()) ? "" : saveOrderParam.getDestPoi());
            return orderCreateApi.createOrder(params);
        }
    }

    @Override
    public Observable<DriverDetailEntity> fetchDriverDetail(String uuid) {
        return payApi.getDriverDetail(uuid);
    }

    @Override
    public Observable<WaitEntity> fetchWaitStatus(String busiUuid) {
        // Wait status comes from orderCreateApi (FareApi), while fetchWaitInfo above reads from
        // orderApi.
        return orderCreateApi.getWaitStatus(busiUuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String channel, int channelUuid) {
        return payApi.getEvaluations(channel, channelUuid);
    }

    @Override
    public Observable<List<RealPointEntity>> fetchRealPoints(String orderUuid) {
        // Returns orderApi's list of recorded points for the order as is, with no filtering here.
        return orderApi.getPositionList(orderUuid);
    }

    @Override
    public Observable<CashPayEntity> fetchCashPay(String orderUuid) {
        // A null base map gives Observable.empty(), as in the other payment lookups.
        HashMap<String, Object> params = locationParams.getLocParamsBuilder();
        if (params == null) {
            return Observable.empty();
        }
        params.put("orderUuid", orderUuid);
        return payApi.getCashPay(params);
    }

    /**
     * 现在下单
     */
    @Override
    public Observable<String> submitRideRequest(Long departTime, Long endTime, String passNum, String passName, String passMob, String remark) {
        // Every value is appended to "", so a null argument is sent as the text "null" rather than
        // left out; for example, a null departTime yields departTime=null. source is always "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("departTime", departTime + "");
        params.put("endTime", endTime + "");
        params.put("actualPassMob", passMob + "");
        params.put("actualPassNam", passName + "");
        params.put("remark", remark + "");
        params.put("passNum", passNum + "");
        params.put("source", "1");
        return orderApi.addCustomOrder(params);
    }

    /**
     * 创建订单
     */
    @Override
    public Observable<OrderEntity> createOrder(HashMap<String, Object> params) {
        // Passes the caller's map straight to the FareApi createOrder endpoint. No location fields
        // or defaults are added here, unlike updateOrder, which fills its map before calling the
        // same endpoint.
        return orderCreateApi.createOrder(params);

    }

    @Override
    public Observable<List<OrderListEntity>> fetchOrderList(int type) {
        return orderListApi.getOrderList(type);
    }

    @Override
    public Observable<OrderDetailEntity> fetchOrderDetail(String orderUuid) {
        // Uses orderListApi's getOrderDetail, which returns an OrderDetailEntity, not the
        // OrderEntity that getOrder gets from orderApi.
        return orderListApi.getOrderDetail(orderUuid);
    }
}
