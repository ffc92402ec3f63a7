/*
 * Creates a new RemoteAddressSource from the provided PassengerApi on each get(). No field
 * injection is applied.
 */
package anda.travel.passenger.data.address.remote;

import anda.travel.passenger.api.PassengerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAddressSourceFactory implements Factory<RemoteAddressSource> {
  private final Provider<PassengerApi> apiProvider;

  public RemoteAddressSourceFactory(
      Provider<PassengerApi> apiProvider) {
    // Checked only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteAddressSource get() {
    return new RemoteAddressSource(apiProvider.get());
  }

  public static Factory<RemoteAddressSource> create(
      Provider<PassengerApi> apiProvider) {
    return new RemoteAddressSourceFactory(apiProvider);
  }
}
