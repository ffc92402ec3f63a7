/*
 * Creates a new BusinessManager on every get from the current SpHelper and RepositoryProxy
 * providers; get itself keeps no instance, so it does not cache the result between calls.
 */
package anda.travel.passenger.manager;

import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessManagerFactory implements Factory<BusinessManager> {
  private final Provider<SpHelper> spProvider;

  private final Provider<RepositoryProxy> repositoryProxyProvider;

  public BusinessManagerFactory(
      Provider<SpHelper> spProvider,
      Provider<RepositoryProxy> repositoryProxyProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert repositoryProxyProvider != null;
    this.repositoryProxyProvider = repositoryProxyProvider;
  }

  @Override
  public BusinessManager get() {
    // Arguments follow the BusinessManager constructor order: SpHelper first, then
    // RepositoryProxy.
    return new BusinessManager(spProvider.get(), repositoryProxyProvider.get());
  }

  public static Factory<BusinessManager> create(
      Provider<SpHelper> spProvider,
      Provider<RepositoryProxy> repositoryProxyProvider) {
    return new BusinessManagerFactory(spProvider, repositoryProxyProvider);
  }
}
