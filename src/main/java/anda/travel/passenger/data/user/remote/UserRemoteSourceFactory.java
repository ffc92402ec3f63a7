/*
 * Builds a UserRemoteSource from five providers, pulling one instance from each every time get is
 * called. The factory keeps only the providers, so whether two UserRemoteSource objects share an
 * API client, context or BusinessManager depends on how those providers are scoped. create and the
 * constructor take the providers in the same order that get passes them to the UserRemoteSource
 * constructor: PassengerApi, PassengerApi2, BusinessManager, Context, UserLocationParams.
 */
package anda.travel.passenger.data.user.remote;

import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.manager.BusinessManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSourceFactory implements Factory<UserRemoteSource> {
  private final Provider<PassengerApi> apiProvider;

  private final Provider<PassengerApi2> api2Provider;

  private final Provider<BusinessManager> businessManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  public UserRemoteSourceFactory(
      Provider<PassengerApi> apiProvider,
      Provider<PassengerApi2> api2Provider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // These asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException at the first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert api2Provider != null;
    this.api2Provider = api2Provider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public UserRemoteSource get() {
    return new UserRemoteSource(apiProvider.get(), api2Provider.get(), businessManagerProvider.get(), contextProvider.get(), locationParamsProvider.get());
  }

  public static Factory<UserRemoteSource> create(
      Provider<PassengerApi> apiProvider,
      Provider<PassengerApi2> api2Provider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new UserRemoteSourceFactory(apiProvider, api2Provider, businessManagerProvider, contextProvider, locationParamsProvider);
  }
}
