/*
 * Contract for order data shared by the in-memory source, the network source and the repository
 * that combines them. Nearly every operation returns an RxJava 1 Observable, so callers subscribe
 * to get the result. Only saveOrderLocally and removeOrderLocally are synchronous void calls that
 * act on a local cache. In the shown code, LocalOrderDataSource answers getOrder and the two cache
 * methods from memory, and OrderRepository sends most other calls to its remote source.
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
import anda.travel.passenger.data.params.SaveOrderParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface OrderDataSource {
  Observable<HomeOrderEntity> fetchHomeOrder();

  Observable<RouteEntity> fetchRoute(int routeId);

  Observable<String> fetchOrderStatus(int orderId, int status);

  Observable<OrderEntity> saveOrder(SaveOrderParam param);

  Observable<String> submitRideRequest(Long startFloorId, Long endFloorId, String startDetail,
      String endDetail, String sFloorgps, String eFloorgps);

  Observable<String> fetchPayState(String orderId, int payStatus);

  Observable<String> submitRating(String orderId, int level, String comment, String labelIds);

  Observable<OrderEntity> updateOrder(String orderId, SaveOrderParam param);

  /**
   * Implementations here pass the uuid and message through without checking them.
   */
  Observable<String> cancelOrder(String orderUuid, String cancelMsg);

  Observable<String> confirmOrder(String orderId, String status, String remark);

  Observable<String> cancelOrderWithStatus(String orderId, String reason, int status);

  /**
   * Takes a free-form parameter map, unlike saveOrder and updateOrder, which take a
   * SaveOrderParam.
   */
  Observable<OrderEntity> createOrder(HashMap<String, Object> params);

  /**
   * LocalOrderDataSource keys its cache by the order's own uuid, so saving a second order with the
   * same uuid replaces the first.
   */
  void saveOrderLocally(OrderEntity order);

  /**
   * Removing an uuid that is not cached leaves the cache unchanged.
   */
  void removeOrderLocally(String orderUuid);

  Observable<ArrayList<OrderInvoiceEntity>> fetchInvoices(int orderId);

  Observable<String> fetchDriverLocation(String orderId);

  Observable<List<OrderEvaluationEntity>> fetchEvaluations(String labelType, int status);

  /**
   * An unknown order may produce nothing instead of an error. The in-memory source returns an
   * empty Observable on a cache miss, and OrderRepository relies on this to fall through to the
   * server.
   */
  Observable<OrderEntity> getOrder(String token, String uuid);

  Observable<String> requestPayment(String orderUuid, String corpId, int payChannel);

  Observable<WechatEntity> fetchWechatPayInfo(String corpId, String orderUuid, String token);

  Observable<OrderEntity> fetchOrderById(int orderId);

  Observable<CommentEntity> fetchComment(String orderId);

  Observable<String> submitComment(String orderId, String commentId);

  Observable<FareEntity> fetchFare(String orderUuid, String orderId, String carTypeId);

  Observable<List<OrderListEntity>> fetchOrderList(int batch);

  Observable<CancelEntity> fetchCancelInfo(String orderId);

  Observable<String> sendReceipt(String emailOrderId, String email);

  Observable<WaitEntity> fetchWaitInfo(String orderId);

  Observable<DriverDetailEntity> fetchDriverDetail(String driverId);

  Observable<WaitEntity> fetchWaitStatus(String orderId);

  Observable<List<RealPointEntity>> fetchRealPoints(String orderUuid);

  Observable<CashPayEntity> fetchCashPay(String orderUuid);

  Observable<OrderDetailEntity> fetchOrderDetail(String orderUuid);
}
