/*
 * Fills the field BusCharteredAddressPresenter inherits from BasePresenter by passing the SpHelper
 * provider to BasePresenter_MembersInjector.injectMSP. It holds only that provider and is applied
 * after the presenter's constructor has run.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCharteredAddressPresenter_MembersInjector implements MembersInjector<BusCharteredAddressPresenter> {
  private final Provider<SpHelper> spProvider;

  public BusCharteredAddressPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<BusCharteredAddressPresenter> create(Provider<SpHelper> spProvider) {
        return new BusCharteredAddressPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(BusCharteredAddressPresenter instance) {
        // A null instance fails at once with an explicit NullPointerException and never reaches
        // the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
      BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
