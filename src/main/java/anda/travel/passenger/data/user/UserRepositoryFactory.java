/*
 * Builds UserRepository from three providers: the local store, the remote source and SpHelper.
 * Each get asks every provider once, in constructor argument order, and returns a new repository.
 * Any sharing of instances depends on what the providers return.
 */
package anda.travel.passenger.data.user;

import anda.travel.passenger.data.user.local.UserLocalSource;
import anda.travel.passenger.data.user.remote.UserRemoteSource;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SpHelper> spProvider;

  public UserRepositoryFactory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SpHelper> spProvider) {
    // Each assert guards one provider before it is stored. Assertions run only when enabled; with
    // them off, a null provider surfaces as a NullPointerException on the first get.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SpHelper> spProvider) {
    return new UserRepositoryFactory(localSourceProvider, remoteSourceProvider, spProvider);
  }
}
