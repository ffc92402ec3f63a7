/*
 * Dagger members injector that fills CouponFragment.presenter from a provider. The instance method
 * rejects a null fragment, while the static injectPresenter writes the field without that check.
 */
package anda.travel.passenger.module.coupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<CouponPresenter> presenterProvider;

  public CouponFragment_MembersInjector(Provider<CouponPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponFragment> create(Provider<CouponPresenter> presenterProvider) {
    return new CouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CouponFragment instance, Provider<CouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
