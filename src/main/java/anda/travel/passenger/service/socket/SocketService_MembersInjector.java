/*
 * Fills the injected fields of SocketService from three Providers. create builds an injector that
 * holds the providers. injectMembers fetches one value from each provider, assigns it to the
 * matching field and rejects a null target. The static inject helpers set a single field from a
 * given provider.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<SpHelper> mSPProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<SpHelper> mSPProvider) {
    return new SocketService_MembersInjector(
        mUserRepositoryProvider, mOrderRepositoryProvider, mSPProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null instance fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks every provider again, so the fields get whatever get returns at
    // that moment.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
    instance.mSP = mSPProvider.get();
  }

  public static void injectMOrderRepository(
      SocketService instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMSP(SocketService instance, Provider<SpHelper> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
