/*
 * Sets RedeemCouponFragment's presenter field by calling the stored provider's get each time
 * injectMembers runs. injectPresenter does the same without needing an injector instance.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCouponFragment_MembersInjector
    implements MembersInjector<RedeemCouponFragment> {
  private final Provider<RedeemCouponPresenter> presenterProvider;

  public RedeemCouponFragment_MembersInjector(Provider<RedeemCouponPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemCouponFragment> create(
      Provider<RedeemCouponPresenter> presenterProvider) {
    return new RedeemCouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemCouponFragment instance) {
    if (instance == null) {
      // A null fragment is rejected with a descriptive exception before the provider is asked for
      // a presenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RedeemCouponFragment instance, Provider<RedeemCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
