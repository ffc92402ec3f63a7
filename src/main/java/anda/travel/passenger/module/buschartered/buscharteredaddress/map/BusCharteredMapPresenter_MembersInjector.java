/*
 * Fills the presenter's field-injected SpHelper references after construction. The BasePresenter
 * field is set first through its own injector, then this class's preferences field, each from a
 * separate get on the same provider.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCharteredMapPresenter_MembersInjector implements MembersInjector<BusCharteredMapPresenter> {
  private final Provider<SpHelper> spProvider;

  public BusCharteredMapPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<BusCharteredMapPresenter> create(Provider<SpHelper> spProvider) {
    return new BusCharteredMapPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(BusCharteredMapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's field. start reads preferences for its token
    // check, so it must not run before this injection.
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
    instance.preferences = spProvider.get();
  }

  public static void injectSp(BusCharteredMapPresenter instance, Provider<SpHelper> spProvider) {
    instance.preferences = spProvider.get();
  }
}
