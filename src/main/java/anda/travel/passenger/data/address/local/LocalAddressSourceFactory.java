/*
 * Builds a LocalAddressSource in two steps: the constructor gets an SpHelper from the provider,
 * then the members injector fills the @Inject field.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalAddressSourceFactory implements Factory<LocalAddressSource> {
  private final MembersInjector<LocalAddressSource> membersInjector;

  private final Provider<SpHelper> spProvider;

  public LocalAddressSourceFactory(
      MembersInjector<LocalAddressSource> membersInjector,
      Provider<SpHelper> spProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument surfaces
    // only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public LocalAddressSource get() {
    // The provider is asked for an SpHelper here, and the injector asks its own provider again for
    // the field.
    return MembersInjectors.injectMembers(membersInjector, new LocalAddressSource(spProvider.get()));
  }

  public static Factory<LocalAddressSource> create(
      MembersInjector<LocalAddressSource> membersInjector,
      Provider<SpHelper> spProvider) {
    return new LocalAddressSourceFactory(membersInjector, spProvider);
  }
}
