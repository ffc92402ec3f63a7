/*
 * Creates SelectRoutePresenter instances. Each get() constructs a new presenter from the current
 * view and repository, then runs the members injector to fill its field-injected SpHelper and
 * BusinessManager before returning it.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.data.bus.BusRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectRoutePresenterFactory implements Factory<SelectRoutePresenter> {
  private final MembersInjector<SelectRoutePresenter> membersInjector;

  private final Provider<SelectRouteContract.View> viewProvider;

  private final Provider<BusRepository> repositoryProvider;

  public SelectRoutePresenterFactory(
      MembersInjector<SelectRoutePresenter> membersInjector,
      Provider<SelectRouteContract.View> viewProvider,
      Provider<BusRepository> repositoryProvider) {
    // These asserts check only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectRoutePresenter get() {
    // Construction comes before field injection, so the presenter's constructor cannot use
    // preferences or businessManager; they are set only after it returns.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectRoutePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SelectRoutePresenter> create(
      MembersInjector<SelectRoutePresenter> membersInjector,
      Provider<SelectRouteContract.View> viewProvider,
      Provider<BusRepository> repositoryProvider) {
    return new SelectRoutePresenterFactory(membersInjector, viewProvider, repositoryProvider);
  }
}
