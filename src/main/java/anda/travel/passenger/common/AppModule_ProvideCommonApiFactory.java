/*
 * Dagger factory for the PassengerApi binding: each get() obtains an SpHelper from spProvider and
 * calls AppModule.provideCommonApi with it.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.PassengerApi;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory implements Factory<PassengerApi> {
  private final AppModule module;
  private final Provider<SpHelper> spProvider;

  public AppModule_ProvideCommonApiFactory(AppModule module, Provider<SpHelper> spProvider) {
    this.module = module;
    this.spProvider = spProvider;
  }

  @Override
  public PassengerApi get() {
    // No result is stored between calls, so each get() builds through the module again. A null
    // from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCommonApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerApi> create(AppModule module, Provider<SpHelper> spProvider) {
    return new AppModule_ProvideCommonApiFactory(module, spProvider);
  }
}
