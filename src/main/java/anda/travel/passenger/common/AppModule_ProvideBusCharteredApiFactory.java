/*
 * Dagger factory for the CharterApi binding: each get() pulls an SpHelper from its provider and
 * calls AppModule.provideBusCharteredApi with it.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.CharterApi;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBusCharteredApiFactory implements Factory<CharterApi> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvideBusCharteredApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public CharterApi get() {
    // Nothing is cached here, so every get() calls the module method again. A null result throws
    // NullPointerException with the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideBusCharteredApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharterApi> create(
      AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvideBusCharteredApiFactory(module, spProvider);
  }
}
