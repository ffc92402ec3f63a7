/*
 * Fills the members RoutePresenter inherits from BasePresenter by passing the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP. RouteComponentImpl hands this injector to
 * RoutePresenter_Factory. A null instance is rejected with NullPointerException.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutePresenterMembersInjector
    implements MembersInjector<RoutePresenter> {
  private final Provider<SpHelper> utilsProvider;

  public RoutePresenterMembersInjector(Provider<SpHelper> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<RoutePresenter> create(Provider<SpHelper> utilsProvider) {
    return new RoutePresenterMembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(RoutePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, utilsProvider);
  }

}
