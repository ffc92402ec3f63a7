/*
 * Dagger factory that builds a new GuideListPresenter on every get(). It pulls the view and
 * repository from their providers, calls the injected constructor, and then applies the members
 * injector so inherited fields are set before the instance is returned. create is the static entry
 * point that wraps the three providers.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.data.guide.GuideForwardingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuideListPresenter_Factory
    implements Factory<GuideListPresenter> {
  private final MembersInjector<GuideListPresenter> membersInjector;

  private final Provider<DriverListContract.View> viewProvider;

  private final Provider<GuideForwardingRepository> repositoryProvider;

  public GuideListPresenter_Factory(
      MembersInjector<GuideListPresenter> membersInjector,
      Provider<DriverListContract.View> viewProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    // These asserts only run when Java assertions are enabled; without them a null provider is
    // stored and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuideListPresenter get() {
    // Each call builds a fresh presenter; whether the view and repository are shared between
    // presenters depends entirely on the providers.
    return MembersInjectors.injectMembers(
        membersInjector, new GuideListPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<GuideListPresenter> create(
      MembersInjector<GuideListPresenter> membersInjector,
      Provider<DriverListContract.View> viewProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    return new GuideListPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
