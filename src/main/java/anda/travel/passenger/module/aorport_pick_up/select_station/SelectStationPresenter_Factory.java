/*
 * Builds a SelectStationPresenter by calling its constructor with the current view and repository
 * from their providers. It then passes the new instance through the members injector so the base
 * presenter's fields get set. get creates a fresh presenter on every call.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.module.aorport_pick_up.select_station.SelectStationContract.View2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectStationPresenter_Factory implements Factory<SelectStationPresenter> {
  private final MembersInjector<SelectStationPresenter> presenterMembersInjector;

  private final Provider<View2> viewProvider;

  private final Provider<RepositoryProxy> repositoryProvider;

  @Override
  public SelectStationPresenter get() {
    return createPresenter();
  }

  public SelectStationPresenter_Factory(
      MembersInjector<SelectStationPresenter> presenterMembersInjector,
      Provider<View2> viewProvider,
      Provider<RepositoryProxy> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in createPresenter.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public SelectStationPresenter createPresenter() {
    // Constructor arguments come first and member injection second, so the base fields are filled
    // on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SelectStationPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SelectStationPresenter> create(
      MembersInjector<SelectStationPresenter> presenterMembersInjector,
      Provider<View2> viewProvider,
      Provider<RepositoryProxy> repositoryProvider) {
    return new SelectStationPresenter_Factory(
        presenterMembersInjector, viewProvider, repositoryProvider);
  }
}
