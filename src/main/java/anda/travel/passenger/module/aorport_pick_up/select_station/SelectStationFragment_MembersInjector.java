/*
 * Sets SelectStationFragment's presenter field from a presenter provider. injectMembers delegates
 * to injectFragment, which rejects a null fragment with NullPointerException. The static
 * injectPresenter does the same assignment from a provider passed in, without that null check.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStationFragment_MembersInjector implements MembersInjector<SelectStationFragment> {
  @Override
  public void injectMembers(SelectStationFragment instance) {
    injectFragment(instance);
  }

  private final Provider<SelectStationPresenter> presenterProvider;

  public SelectStationFragment_MembersInjector(Provider<SelectStationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectStationFragment> create(Provider<SelectStationPresenter> presenterProvider) {
    return new SelectStationFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(SelectStationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each call asks the provider again; with SelectStationPresenter_Factory, that means a new
      // presenter for every injection.
      instance.presenter = presenterProvider.get();
    }
  }

  public static void injectPresenter(SelectStationFragment instance, Provider<SelectStationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
