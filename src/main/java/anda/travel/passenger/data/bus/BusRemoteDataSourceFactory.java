/*
 * A Dagger Factory that builds a BusRemoteDataSource from a BusApi provider and a
 * UserLocationParams provider; create is a static shortcut for the constructor.
 */
package anda.travel.passenger.data.bus;

import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusRemoteDataSourceFactory implements Factory<BusRemoteDataSource> {
  private final Provider<BusApi> busApiProvider;
  private final Provider<UserLocationParams> locationParamsProvider;

  public BusRemoteDataSourceFactory(
      Provider<BusApi> busApiProvider, Provider<UserLocationParams> locationParamsProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get.
    assert busApiProvider != null;
    this.busApiProvider = busApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public BusRemoteDataSource get() {
    // Each get call asks both providers again and constructs a new instance.
    return new BusRemoteDataSource(busApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<BusRemoteDataSource> create(
      Provider<BusApi> busApiProvider, Provider<UserLocationParams> locationParamsProvider) {
    return new BusRemoteDataSourceFactory(busApiProvider, locationParamsProvider);
  }
}
