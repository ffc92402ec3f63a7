/*
 * Fills MainActivity's injected fields from seven providers, in two stages. First the
 * base-activity member is set through BaseActivity_MembersInjector, then the activity's own fields
 * are set. The injector keeps only the providers and asks each of them for a value at the moment
 * of injection.
 */
package anda.travel.passenger.module.home;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored rather than values, so one injector can fill several activities, each
   * call fetching fresh from the providers.
   */
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<BusinessManager> businessManagerProvider;

  public MainActivityInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<BusinessManager> businessManagerProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with NullPointerException during injectMembers.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  /**
   * Static entry point that only forwards the seven providers to the constructor, in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<BusinessManager> businessManagerProvider) {
    return new MainActivityInjector(logRecordRepositoryProvider, mSPProvider, homeUIManagerProvider, orderRepositoryProvider, userRepositoryProvider, addressRepositoryProvider, businessManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once with NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    // The base class is handed the provider itself; then the activity's prefs field gets a value
    // from that same provider, so SpHelper comes through one source for both.
    BaseActivity_MembersInjector.injectMSP(instance, mSPProvider);
    instance.prefs = mSPProvider.get();
    // Several field names do not match the type they receive: HomeUIManager goes into
    // orderManager, OrderRepository into orderApi, UserRepository into accountRepository,
    // AddressRepository into tripRepository and BusinessManager into mapHelper.
    instance.orderManager = homeUIManagerProvider.get();
    instance.orderApi = orderRepositoryProvider.get();
    instance.accountRepository = userRepositoryProvider.get();
    instance.tripRepository = addressRepositoryProvider.get();
    instance.mapHelper = businessManagerProvider.get();
  }
}
