/*
 * Dagger members injector for CouponPresenter. It fills only the SpHelper field inherited from
 * BasePresenter, by delegating to BasePresenter_MembersInjector.injectMSP, and it throws a
 * NullPointerException when given a null presenter.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<SpHelper> mspProvider;

  public CouponPresenter_MembersInjector(Provider<SpHelper> mspProvider) {
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<CouponPresenter> create(Provider<SpHelper> mspProvider) {
    return new CouponPresenter_MembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // CouponPresenter declares no injected fields of its own, so the inherited field is the only
    // one set.
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
