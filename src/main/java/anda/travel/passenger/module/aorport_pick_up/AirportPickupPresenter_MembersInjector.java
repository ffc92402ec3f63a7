/*
 * Fills the field-injected SpHelper on an AirportPickupPresenter. It first sets the inherited
 * field through BasePresenter_MembersInjector and then the presenter's own sp, calling get() on
 * the provider separately for each.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportPickupPresenter_MembersInjector
    implements MembersInjector<AirportPickupPresenter> {
  private final Provider<SpHelper> spProvider;

  public AirportPickupPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<AirportPickupPresenter> create(Provider<SpHelper> spProvider) {
    return new AirportPickupPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(AirportPickupPresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
    instance.sp = spProvider.get();
  }

  /**
   * Sets only the presenter's own sp field and leaves the inherited one alone.
   */
  public static void injectSp(AirportPickupPresenter instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
