/*
 * Dagger factory for the OrderApi binding: each get() reads an SpHelper from spProvider and passes
 * it to AppModule.provideOrderApi.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.OrderApi;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    // Each get() calls the module again because nothing is cached here. A null result is rejected
    // with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideOrderApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }
}
