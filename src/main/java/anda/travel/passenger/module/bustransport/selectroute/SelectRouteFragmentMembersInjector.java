/*
 * Implements Dagger's MembersInjector for SelectRouteFragment, setting its presenter field from a
 * provider.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRouteFragmentMembersInjector
    implements MembersInjector<SelectRouteFragment> {
  private final Provider<SelectRoutePresenter> presenterProvider;

  public SelectRouteFragmentMembersInjector(Provider<SelectRoutePresenter> presenterProvider) {
    // Checks only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectRouteFragment> create(
      Provider<SelectRoutePresenter> presenterProvider) {
    return new SelectRouteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectRouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with SelectRoutePresenterFactory that gives a new
    // presenter every time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, without the null check on instance.
   */
  public static void injectPresenter(
      SelectRouteFragment instance, Provider<SelectRoutePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
