/*
 * Singleton that presents one OrderDataSource built over an in-memory local source and a remote
 * source, with a check on the user session. Almost every call goes unchanged to the remote source.
 * getOrder is the exception: it reads the cache first, falls back to the server, and writes the
 * server's result back into the cache. fetchHomeOrder reaches the network only when UserRepository
 * reports a login. removeOrderLocally and clearCache evict cache entries, and the extra overloads
 * reuse remote updateOrder and cancelOrderWithStatus.
 */
package anda.travel.passenger.data.j;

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
import anda.travel.passenger.data.j.a.LocalOrderDataSource;
import anda.travel.passenger.data.order.OrderRepositoryImpl;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.SaveOrderParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * <p>
 * 订单数据仓库
 */
@Singleton
public class OrderRepository implements OrderDataSource{
  /**
   * Held as the interface type, but the constructor takes the concrete LocalOrderDataSource and
   * OrderRepositoryImpl, so injection supplies those classes.
   */
  private final OrderDataSource localSource;
  private final OrderDataSource remoteSource;
  /**
   * Consulted only by fetchHomeOrder, for the login check.
   */
  private final UserRepository session;

  @Inject
  public OrderRepository(LocalOrderDataSource localSource,
      OrderRepositoryImpl remoteSource, UserRepository userRepo) {
    this.localSource = localSource;
    this.remoteSource = remoteSource;
    this.session = userRepo;
  }

  @Override
  public Observable<OrderEntity> saveOrder(SaveOrderParam param) {
    // Plain pass-through; this and the other forwarding methods add no caching or checks of their
    // own.
    return remoteSource.saveOrder(param);
  }

  @Override
  public Observable<String> cancelOrderWithStatus(String orderId, String reason, int status) {
    return remoteSource.cancelOrderWithStatus(orderId, reason, status);
  }

  @Override
  public Observable<String> cancelOrder(String orderUuid, String cancelMsg) {
    return remoteSource.cancelOrder(orderUuid, cancelMsg);
  }

  @Override
  public Observable<String> requestPayment(String orderUuid, String corpId, int payChannel) {
    return remoteSource.requestPayment(orderUuid, corpId, payChannel);
  }

  @Override
  public Observable<OrderEntity> getOrder(String token, String uuid) {
    // 本地缓存与服务器数据，服务器返回的订单会写入本地缓存
    Observable<OrderEntity> mem = localSource.getOrder(token, uuid);
    // doOnNext runs as each server item passes, so the order is cached before the subscriber sees
    // it. The cache key comes from the entity's uuid, not from the uuid argument.
    Observable<OrderEntity> fromServer =
        remoteSource.getOrder(token, uuid).doOnNext(localSource::saveOrderLocally);

    // concat subscribes to the server Observable only after the cache one completes, and takeFirst
    // stops at the first non-null order. On a cache hit the cached order is emitted and no network
    // request is made. On a miss the cache emits nothing, so the remote result is used. If neither
    // source yields an order, the result completes with no item.
    return Observable.concat(mem, fromServer)
        .takeFirst(OrderRepository::isPresent);
  }

  /**
   * Predicate for takeFirst; a null item from either source is skipped rather than emitted.
   */
  private static Boolean isPresent(OrderEntity e) {
    return e != null;
  }

  @Override
  public Observable<HomeOrderEntity> fetchHomeOrder() {
    // Evaluated when fetchHomeOrder is called, not at subscription, so a stored Observable
    // reflects the login state at call time.
    if (session.isLoggedIn()) {
      // 仅登录后才尝试拉取订单
      return remoteSource.fetchHomeOrder();
    }
    // Logged-out callers get an Observable that completes with no item and no error, and no
    // request is made.
    return Observable.empty();
  }

  @Override
  public Observable<RouteEntity> fetchRoute(int orderId) {
    return remoteSource.fetchRoute(orderId);
  }

  @Override
  public Observable<ArrayList<OrderInvoiceEntity>> fetchInvoices(int orderId) {
    return remoteSource.fetchInvoices(orderId);
  }

  @Override
  public Observable<String> fetchOrderStatus(int orderId, int orderStatus) {
    return remoteSource.fetchOrderStatus(orderId, orderStatus);

  }

  @Override
  public Observable<OrderEntity> fetchOrderById(int orderId) {
    return remoteSource.fetchOrderById(orderId);
  }

  @Override
  public void saveOrderLocally(OrderEntity order) {

  }

  @Override
  public void removeOrderLocally(String orderUuid) {
    // Only the local cache is affected; the server copy stays as it is.
    localSource.removeOrderLocally(orderUuid);
  }

  @Override
  public Observable<String> confirmOrder(String orderId, String status,
      String remark) {
    return remoteSource.confirmOrder(orderId, status, remark);
  }

  @Override
  public Observable<String> fetchDriverLocation(String orderId) {
    return remoteSource.fetchDriverLocation(orderId);
  }

  @Override
  public Observable<String> submitComment(String orderId, String commentId) {
    return remoteSource.submitComment(orderId, commentId);
  }

  @Override
  public Observable<String> sendReceipt(String emailOrderId, String email) {
    return remoteSource.sendReceipt(emailOrderId, email);
  }

  @Override
  public Observable<WechatEntity> fetchWechatPayInfo(String corpId, String orderUuid, String token) {
    return remoteSource.fetchWechatPayInfo(corpId, orderUuid, token);
  }

  @Override public Observable<String> fetchPayState(String orderUuid, int payChannel) {
    return null;
  }

  @Override
  public Observable<String> submitRating(String orderId, int level, String comment,
      String labelIds) {
    return remoteSource.submitRating(orderId, level, comment, labelIds);
  }

  @Override public Observable<CommentEntity> fetchComment(String corpId) {
    return remoteSource.fetchComment(corpId);
  }

  @Override
  public Observable<FareEntity> fetchFare(String carTypeId, String startFloorId, String endFloorId) {
    return remoteSource.fetchFare(carTypeId, startFloorId, endFloorId);
  }

  @Override
  public Observable<CancelEntity> fetchCancelInfo(String orderId) {
    return remoteSource.fetchCancelInfo(orderId);
  }

  @Override
  public Observable<WaitEntity> fetchWaitInfo(String orderId) {
    return remoteSource.fetchWaitInfo(orderId);
  }

  @Override
  public Observable<DriverDetailEntity> fetchDriverDetail(String driverId) {
    return remoteSource.fetchDriverDetail(driverId);
  }

  @Override
  public Observable<WaitEntity> fetchWaitStatus(String orderUuid) {
    return remoteSource.fetchWaitStatus(orderUuid);
  }

  @Override public Observable<OrderEntity> updateOrder(String orderId, SaveOrderParam param) {
    return remoteSource.updateOrder(orderId, param);
  }

  @Override
  public Observable<List<OrderEvaluationEntity>> fetchEvaluations(String labelType, int status) {
    return remoteSource.fetchEvaluations(labelType, status);
  }

  @Override
  public Observable<List<RealPointEntity>> fetchRealPoints(String orderId) {
    return remoteSource.fetchRealPoints(orderId);
  }

  @Override
  public Observable<CashPayEntity> fetchCashPay(String orderUuid) {
    return remoteSource.fetchCashPay(orderUuid);
  }

  @Override
  public Observable<String> submitRideRequest(Long startFloorId, Long endFloorId,
      String startDetail, String endDetail, String sFloorgps, String eFloorgps) {
    return remoteSource.submitRideRequest(startFloorId, endFloorId, startDetail, endDetail, sFloorgps, eFloorgps);
  }

  @Override
  public Observable<OrderEntity> createOrder(HashMap<String, Object> map) {
    return remoteSource.createOrder(map);
  }

  @Override
  public Observable<OrderDetailEntity> fetchOrderDetail(String orderId) {
    return remoteSource.fetchOrderDetail(orderId);
  }

  @Override public Observable<List<OrderListEntity>> fetchOrderList(int batch) {
    return remoteSource.fetchOrderList(batch);
  }

  /**
   * Creates the order under the business uuid.
   */
  public Observable<OrderEntity> saveOrder(String busiUuid, SaveOrderParam param) {
    // Sends the request through remote updateOrder with busiUuid as the order id, the same call
    // that createOrder(String, SaveOrderParam) makes.
    return remoteSource.updateOrder(busiUuid, param);
  }

  public Observable<OrderEntity> createOrder(String busiUuid, SaveOrderParam param) {
    return remoteSource.updateOrder(busiUuid, param);
  }

  /**
   * Cancels with a status code, the same request as cancelOrderWithStatus.
   */
  public Observable<String> cancelOrder(String orderUuid, String reason, int status) {
    // The argument count picks the remote call: this three-argument form sends a status, while the
    // two-argument cancelOrder sends only a message.
    return remoteSource.cancelOrderWithStatus(orderUuid, reason, status);
  }

  public void clearCache(String orderUuid) {
    // Has the same effect as removeOrderLocally, so a later getOrder for this uuid goes back to
    // the server.
    localSource.removeOrderLocally(orderUuid);
  }

  public Observable<OrderEntity> getOrderDetail(int orderType, String orderUuid) {
    // Looks up by uuid alone through getOrder with a null token, so a cached order is returned
    // without a server request.
    return getOrder(null, orderUuid);
  }
}
