/*
 * A Dagger Factory that builds a new GuideForwardingRepository on each get call from the
 * GuideRepository its provider returns; create just wraps the constructor.
 */
package anda.travel.passenger.data.guide;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GuideForwardingRepositoryFactory implements Factory<GuideForwardingRepository> {
  private final Provider<GuideRepository> repositoryProvider;

  public GuideForwardingRepositoryFactory(Provider<GuideRepository> repositoryProvider) {
    // The null check runs only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuideForwardingRepository get() {
    return new GuideForwardingRepository(repositoryProvider.get());
  }

  public static Factory<GuideForwardingRepository> create(
      Provider<GuideRepository> repositoryProvider) {
    return new GuideForwardingRepositoryFactory(repositoryProvider);
  }
}
