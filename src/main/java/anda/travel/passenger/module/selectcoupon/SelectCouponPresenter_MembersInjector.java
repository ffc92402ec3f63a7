/*
 * Fills in SelectCouponPresenter's inherited member by handing the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP, and sets nothing declared in SelectCouponPresenter
 * itself. A null presenter throws NullPointerException before any injection happens.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponPresenter_MembersInjector implements MembersInjector<SelectCouponPresenter> {
  private final Provider<SpHelper> sharedPrefsProvider;

  public SelectCouponPresenter_MembersInjector(Provider<SpHelper> sharedPrefsProvider) {
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SelectCouponPresenter> create(Provider<SpHelper> sharedPrefsProvider) {
    return new SelectCouponPresenter_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(SelectCouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, sharedPrefsProvider);
  }
}
