package anda.travel.passenger.data.j;

import anda.travel.passenger.data.j.a.LocalOrderDataSource;
import anda.travel.passenger.data.order.OrderRepositoryImpl;
import anda.travel.passenger.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an OrderRepository from three providers: a local order source, the
 * OrderRepositoryImpl used as the remote source, and the UserRepository.
 */
public final class OrderRepositoryProxyFactory implements Factory<OrderRepository> {
  private final Provider<LocalOrderDataSource> localSourceProvider;

  private final Provider<OrderRepositoryImpl> remoteSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRepositoryProxyFactory(
      Provider<LocalOrderDataSource> localSourceProvider,
      Provider<OrderRepositoryImpl> remoteSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise a null provider
    // fails later, in get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    // Each get() calls all three providers and passes their results in the order local, remote,
    // user, which must match the OrderRepository constructor's parameter order.
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<LocalOrderDataSource> localSourceProvider,
      Provider<OrderRepositoryImpl> remoteSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderRepositoryProxyFactory(localSourceProvider, remoteSourceProvider, userRepositoryProvider);
  }
}
