/*
 * Dagger factory for the BusApi binding: each get() takes an SpHelper from spProvider and passes
 * it to AppModule.provideBusTransportApi.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.BusApi;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBusTransportApiFactory implements Factory<BusApi> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvideBusTransportApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public BusApi get() {
    // Without caching, each get() invokes the module method anew. A null return is turned into a
    // NullPointerException carrying the message below instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideBusTransportApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusApi> create(AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvideBusTransportApiFactory(module, spProvider);
  }
}
