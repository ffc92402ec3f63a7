/*
 * Supplies UserLocalSource instances: each get pulls an SpHelper from the provider and builds a
 * new local source, so get itself never reuses one.
 */
package anda.travel.passenger.data.user.local;

import anda.travel.utils.SpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSourceFactory implements Factory<UserLocalSource> {
  private final Provider<SpHelper> spProvider;

  public UserLocalSourceFactory(
      Provider<SpHelper> spProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails at the first get.
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(
      Provider<SpHelper> spProvider) {
    return new UserLocalSourceFactory(spProvider);
  }
}
