/*
 * Builds a DriverGuidePresenter for Dagger. get takes a view and a repository from their providers
 * and calls the constructor. It then runs the members injector on the new instance, so the
 * inherited fields are filled before the presenter is returned. create is the static entry a
 * component calls to get this factory.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.data.guide.GuideForwardingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverGuidePresenter_Factory implements Factory<DriverGuidePresenter> {
  private final MembersInjector<DriverGuidePresenter> presenterProvider;

  private final Provider<DriverGuideContract.DriverGuideViewContract> viewProvider;

  private final Provider<GuideForwardingRepository> repositoryProvider;

  public DriverGuidePresenter_Factory(
      MembersInjector<DriverGuidePresenter> presenterProvider,
      Provider<DriverGuideContract.DriverGuideViewContract> viewProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    // Each provider must be non-null, but these asserts only check that when Java assertions are
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DriverGuidePresenter get() {
    // Constructor injection runs first and field injection second, and every call to get builds a
    // new presenter.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new DriverGuidePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<DriverGuidePresenter> create(
      MembersInjector<DriverGuidePresenter> presenterProvider,
      Provider<DriverGuideContract.DriverGuideViewContract> viewProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    return new DriverGuidePresenter_Factory(presenterProvider, viewProvider, repositoryProvider);
  }
}
