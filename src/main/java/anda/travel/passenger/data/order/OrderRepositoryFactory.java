/*
 * Dagger factory that builds an OrderRepositoryImpl from seven injected providers. It keeps one
 * Provider per constructor argument and resolves them all each time get() is called. The results
 * are passed in the order the OrderRepositoryImpl constructor expects.
 */
package anda.travel.passenger.data.order;

import dagger.internal.Factory;

import anda.travel.passenger.api.FareApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepositoryImpl> {
  private final Provider<OrderApi> orderApi;

  private final Provider<PassengerApi2> payApi;

  private final Provider<FareApi> orderCreateApi;

  private final Provider<PassengerApi> orderListApi;

  /**
   * Despite its name, this field supplies the BusinessManager argument, not location parameters;
   * locationParams supplies UserLocationParams.
   */
  private final Provider<BusinessManager> locParamsProvider;

  private final Provider<UserLocationParams> locationParams;

  private final Provider<SpHelper> userInfo;

  public OrderRepositoryFactory(Provider<OrderApi> orderApiProvider,
      Provider<PassengerApi2> payApiProvider,Provider<FareApi> orderCreateApiProvider,Provider<PassengerApi> orderListApiProvider,Provider<BusinessManager> locParamsProviderProvider,Provider<UserLocationParams> locationParamsProvider,Provider<SpHelper> userInfoProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored here and fails only later, when get() calls it.
    assert orderApiProvider != null;
    this.orderApi = orderApiProvider;
    assert payApiProvider != null;
    this.payApi = payApiProvider;
    assert orderCreateApiProvider != null;
    this.orderCreateApi = orderCreateApiProvider;
    assert orderListApiProvider != null;
    this.orderListApi = orderListApiProvider;
    assert locParamsProviderProvider != null;
    this.locParamsProvider = locParamsProviderProvider;
    assert locationParamsProvider != null;
    this.locationParams = locationParamsProvider;
    assert userInfoProvider != null;
    this.userInfo = userInfoProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // Each call asks every provider again and builds a new OrderRepositoryImpl. Argument order
    // must match the constructor: orderApi, payApi, orderCreateApi, orderListApi, then the
    // BusinessManager, UserLocationParams and SpHelper providers.
    return new OrderRepositoryImpl(orderApi.get(), payApi.get(),orderCreateApi.get(),orderListApi.get(),locParamsProvider.get(),locationParams.get(),userInfo.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory; it adds no caching of its
   * own.
   */
  public static Factory<OrderRepositoryImpl> create(Provider<OrderApi> orderApiProvider,
      Provider<PassengerApi2> payApiProvider,Provider<FareApi> orderCreateApiProvider,Provider<PassengerApi> orderListApiProvider,Provider<BusinessManager> locParamsProviderProvider,Provider<UserLocationParams> locationParamsProvider
      ,Provider<SpHelper> userInfoProvider) {
    return new OrderRepositoryFactory(orderApiProvider, payApiProvider,orderCreateApiProvider,orderListApiProvider,locParamsProviderProvider,locationParamsProvider,userInfoProvider);
  }
}
