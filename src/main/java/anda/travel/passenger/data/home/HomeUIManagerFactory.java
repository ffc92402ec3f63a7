/*
 * Builds HomeUIManager instances for dependency injection from three providers. Each get() asks
 * every provider for its value and passes them to the constructor, so each call returns a new
 * manager; create() is a static shortcut to the constructor.
 */
package anda.travel.passenger.data.home;

import android.content.Context;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.j.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link HomeUIManager} instances from their dependency providers.
 *
 * @see HomeUIManager
 */
public final class HomeUIManagerFactory implements Factory<HomeUIManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public HomeUIManagerFactory(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These are Java assert statements, so they run only when assertions are enabled; otherwise a
    // null provider is stored and fails with a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public HomeUIManager get() {
    return new HomeUIManager(
        contextProvider.get(),
        addressRepositoryProvider.get(),
        orderRepositoryProvider.get());
  }

  public static Factory<HomeUIManager> create(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new HomeUIManagerFactory(contextProvider, addressRepositoryProvider, orderRepositoryProvider);
  }
}
