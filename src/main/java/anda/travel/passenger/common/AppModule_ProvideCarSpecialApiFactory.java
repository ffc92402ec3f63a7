/*
 * Dagger factory for the FareApi binding: each get() fetches an SpHelper from spProvider and hands
 * it to AppModule.provideCarSpecialApi.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.FareApi;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarSpecialApiFactory implements Factory<FareApi> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvideCarSpecialApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public FareApi get() {
    // This class keeps no instance, so every get() reruns the module method. If that method
    // returns null, checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCarSpecialApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FareApi> create(AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvideCarSpecialApiFactory(module, spProvider);
  }
}
