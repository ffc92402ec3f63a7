/*
 * Sets SelectCouponFragment's presenter field by calling get() on the provider once per injection.
 * A null fragment is rejected with NullPointerException, while the static injectPresenter makes
 * the same assignment without that check.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponFragment_MembersInjector implements MembersInjector<SelectCouponFragment> {
  private final Provider<SelectCouponPresenter> presenterProvider;

  public SelectCouponFragment_MembersInjector(Provider<SelectCouponPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCouponFragment> create(Provider<SelectCouponPresenter> presenterProvider) {
    return new SelectCouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns from the given provider directly, for callers that hold their own provider rather than
   * this injector.
   */
  public static void injectPresenter(
      SelectCouponFragment instance, Provider<SelectCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
