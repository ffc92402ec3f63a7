/*
 * Builds AddressRepository instances for dependency injection. It holds one provider per
 * constructor argument and asks each for a value on every get call.
 */
package anda.travel.passenger.data.address;

import anda.travel.passenger.data.address.local.LocalAddressSource;
import anda.travel.passenger.data.address.remote.RemoteAddressSource;
import anda.travel.passenger.data.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final Provider<LocalAddressSource> localSourceProvider;
  private final Provider<RemoteAddressSource> remoteSourceProvider;
  private final Provider<LocationManager> preferencesProvider;

  public AddressRepositoryFactory(Provider<LocalAddressSource> localSourceProvider, Provider<RemoteAddressSource> remoteSourceProvider, Provider<LocationManager> preferencesProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is only noticed
    // when get dereferences it.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddressRepository get() {
    // Builds a new repository on every call. Any singleton sharing has to come from the caller
    // that holds this factory.
    return new AddressRepository(localSourceProvider.get(), remoteSourceProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returned under the Factory interface
   * type.
   */
  public static Factory<AddressRepository> create(Provider<LocalAddressSource> localSourceProvider, Provider<RemoteAddressSource> remoteSourceProvider, Provider<LocationManager> preferencesProvider) {
    return new AddressRepositoryFactory(localSourceProvider, remoteSourceProvider, preferencesProvider);
  }
}
