/*
 * Injects the base presenter's SpHelper into SelectStationPresenter, handing the assignment to
 * BasePresenter_MembersInjector.injectMSP along with the stored provider.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStationPresenter_MembersInjector implements MembersInjector<SelectStationPresenter> {
  @Override
  public void injectMembers(SelectStationPresenter instance) {
    injectPresenter(instance);
  }

  private final Provider<SpHelper> utilsProvider;

  public SelectStationPresenter_MembersInjector(Provider<SpHelper> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<SelectStationPresenter> create(Provider<SpHelper> utilsProvider) {
    return new SelectStationPresenter_MembersInjector(utilsProvider);
  }

  public void injectPresenter(SelectStationPresenter instance) {
    // A null presenter throws NullPointerException before the provider is used;
    // SelectStationPresenter_Factory always passes a freshly constructed presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BasePresenter_MembersInjector.injectMSP(instance, utilsProvider);
    }
  }
}
