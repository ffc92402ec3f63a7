/*
 * Completes a constructed RentPresenter by passing it and the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP, which fills the base-presenter member.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentPresenter_MembersInjector implements MembersInjector<RentPresenter> {
  private final Provider<SpHelper> sharedPrefsProvider;

  public RentPresenter_MembersInjector(Provider<SpHelper> sharedPrefsProvider) {
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<RentPresenter> create(Provider<SpHelper> sharedPrefsProvider) {
    return new RentPresenter_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(RentPresenter instance) {
    // A null presenter fails here with NullPointerException rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so when get() is called is left to the base injector.
    BasePresenter_MembersInjector.injectMSP(instance, sharedPrefsProvider);
  }
}
