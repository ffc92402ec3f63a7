/*
 * Keeps orders in memory, keyed by order uuid, and returns them as Observables for the
 * repository's cache-first lookup. Only getOrder, saveOrderLocally and removeOrderLocally touch
 * the map. Every other operation returns null instead of an Observable, so OrderRepository serves
 * those from its remote source. @Singleton scoping means one instance, and so one map, per
 * injecting component.
 */
package anda.travel.passenger.data.j.a;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * <p>
 * 本地订单数据源
 */
@Singleton
public class LocalOrderDataSource implements OrderDataSource {
  /**
   * Entries have no size limit or expiry; an order stays until removeOrderLocally evicts its uuid
   * or the instance is discarded.
   */
  private Map<String, OrderEntity> orderCache = new HashMap<>();

  @Inject
  public LocalOrderDataSource() {
  }

  @Override
  public Observable<OrderEntity> getOrder(String token, String uuid) {
    // A cache miss gives an Observable that completes with no item, which lets OrderRepository's
    // concat move on to the server request. The token argument plays no part in the lookup.
    if (!orderCache.containsKey(uuid)) {
      return Observable.empty();
    } else {
      // The value is read when getOrder is called, not when the result is subscribed, so a later
      // save or remove does not change what this Observable emits.
      return Observable.just(orderCache.get(uuid));
    }
  }

  @Override
  public void saveOrderLocally(OrderEntity order) {
    // The key is taken from the order itself. A null order throws NullPointerException at getUuid,
    // and an order whose uuid is already cached replaces the old entry.
    orderCache.put(order.getUuid(), order);
  }

  @Override
  public void removeOrderLocally(String orderUuid) {
    // Does nothing for an uuid that is not cached. Evicting an entry forces the next getOrder for
    // it to come from the server.
    orderCache.remove(orderUuid);
  }

  /**
   * From here on each override returns null, not an empty Observable, so a caller must not chain
   * or subscribe to the result. OrderRepository sends these operations to its remote source.
   */
  @Override public Observable<HomeOrderEntity> fetchHomeOrder() {
    return null;
  }

  @Override public Observable<RouteEntity> fetchRoute(int orderId) {
    return null;
  }

  @Override public Observable<String> fetchOrderStatus(int orderId, int orderStatus) {
    return null;
  }

  @Override public Observable<OrderEntity> saveOrder(SaveOrderParam param) {
    return null;
  }

  @Override
  public Observable<String> submitRideRequest(Long startFloorId, Long endFloorId,
      String startDetail, String endDetail, String sFloorgps, String eFloorgps) {
    return null;
  }

  @Override public Observable<String> fetchPayState(String orderUuid, int payChannel) {
    return null;
  }

  @Override
  public Observable<String> submitRating(String orderId, int level, String comment,
      String labelIds) {
    return null;
  }

  @Override
  public Observable<OrderEntity> updateOrder(String orderId, SaveOrderParam param) {
    return null;
  }

  @Override
  public Observable<String> cancelOrder(String orderUuid, String cancelMsg) {
    return null;
  }

  @Override
  public Observable<String> confirmOrder(String orderId, String status,
      String remark) {
    return null;
  }

  @Override
  public Observable<String> cancelOrderWithStatus(String orderId, String reason, int status) {
    return null;
  }

  @Override
  public Observable<OrderEntity> createOrder(HashMap<String, Object> map) {
    return null;
  }

  @Override public Observable<List<OrderListEntity>> fetchOrderList(int batch) {
    return null;
  }

  @Override public Observable<ArrayList<OrderInvoiceEntity>> fetchInvoices(int orderId) {
    return null;
  }

  @Override public Observable<String> fetchDriverLocation(String orderId) {
    return null;
  }

  @Override public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String labelType,
      int status) {
    return null;
  }

  @Override public Observable<OrderDetailEntity> fetchOrderDetail(String orderUuid) {
    return null;
  }

  @Override
  public Observable<String> requestPayment(String orderUuid, String corpId, int payChannel) {
    return null;
  }

  @Override public Observable<WechatEntity> fetchWechatPayInfo(String corpId, String orderUuid, String token) {
    return null;
  }

  @Override public Observable<OrderEntity> fetchOrderById(int fragmentType) {
    return null;
  }

  @Override public Observable<CommentEntity> fetchComment(String corpId) {
    return null;
  }

  @Override public Observable<String> submitComment(String orderId, String commentId) {
    return null;
  }

  @Override
  public Observable<FareEntity> fetchFare(String carId, String startFloorId, String endFloorId) {
    return null;
  }

  @Override public Observable<CancelEntity> fetchCancelInfo(String orderId) {
    return null;
  }

  @Override public Observable<String> sendReceipt(String emailOrderId, String email) {
    return null;
  }

  @Override public Observable<WaitEntity> fetchWaitInfo(String orderId) {
    return null;
  }

  @Override public Observable<DriverDetailEntity> fetchDriverDetail(String driverId) {
    return null;
  }

  @Override public Observable<WaitEntity> fetchWaitStatus(String orderUuid) {
    return null;
  }

  @Override public Observable<List<RealPointEntity>> fetchRealPoints(String orderId) {
    return null;
  }

  @Override public Observable<CashPayEntity> fetchCashPay(String orderUuid) {
    return null;
  }

}
