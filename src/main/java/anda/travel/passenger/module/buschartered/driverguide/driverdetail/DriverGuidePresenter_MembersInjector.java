/*
 * Fills the SpHelper field that DriverGuidePresenter inherits from BasePresenter. It passes the
 * stored provider to BasePresenter_MembersInjector.injectMSP.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverGuidePresenter_MembersInjector implements MembersInjector<DriverGuidePresenter> {
  private final Provider<SpHelper> spProvider;

  public DriverGuidePresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<DriverGuidePresenter> create(Provider<SpHelper> spProvider) {
    return new DriverGuidePresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(DriverGuidePresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
