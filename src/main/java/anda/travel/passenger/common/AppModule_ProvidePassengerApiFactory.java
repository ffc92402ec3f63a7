/*
 * Dagger factory for the PassengerApi2 binding; note that it delegates to
 * AppModule.providePassengerApi, passing an SpHelper taken from spProvider on each get().
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.PassengerApi2;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePassengerApiFactory implements Factory<PassengerApi2> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvidePassengerApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public PassengerApi2 get() {
    // Nothing here caches, so every get() runs the module method once more. A null result throws
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.providePassengerApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerApi2> create(
      AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvidePassengerApiFactory(module, spProvider);
  }
}
