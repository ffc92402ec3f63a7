/*
 * Sets only the SpHelper field that RedeemCouponPresenter inherits from BasePresenter, delegating
 * to BasePresenter_MembersInjector.injectMSP. The presenter's view and repository arrive through
 * its constructor, so this injection runs afterwards on an already-built instance.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCouponPresenter_MembersInjector
    implements MembersInjector<RedeemCouponPresenter> {
  private final Provider<SpHelper> mspProvider;

  public RedeemCouponPresenter_MembersInjector(Provider<SpHelper> mspProvider) {
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<RedeemCouponPresenter> create(Provider<SpHelper> mspProvider) {
    return new RedeemCouponPresenter_MembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(RedeemCouponPresenter instance) {
    // A null presenter is rejected before the SpHelper provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
