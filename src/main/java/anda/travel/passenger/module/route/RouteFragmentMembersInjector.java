/*
 * Injects RoutePresenter into RouteFragment's package-visible presenter field, asking the provider
 * on each call. RouteComponentImpl creates this injector with the RoutePresenter_Factory provider.
 */
package anda.travel.passenger.module.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragmentMembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<RoutePresenter> presenterProvider;

  public RouteFragmentMembersInjector(Provider<RoutePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<RoutePresenter> presenterProvider) {
    return new RouteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the same field as injectMembers, but without its null check.
   */
  public static void injectPresenter(
      RouteFragment instance, Provider<RoutePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
