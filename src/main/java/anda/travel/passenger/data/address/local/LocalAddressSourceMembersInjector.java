/*
 * Sets the mSP field of an already built LocalAddressSource from a Provider.
 */
package anda.travel.passenger.data.address.local;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAddressSourceMembersInjector implements MembersInjector<LocalAddressSource> {
  private final Provider<SpHelper> mSPProvider;

  public LocalAddressSourceMembersInjector(
      Provider<SpHelper> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<LocalAddressSource> create(
      Provider<SpHelper> mSPProvider) {
    return new LocalAddressSourceMembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(LocalAddressSource instance) {
    // A null instance throws NullPointerException with this message before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces whatever the constructor set, with a value fetched from the provider on every
    // injection.
    instance.mSP = mSPProvider.get();
  }
}
