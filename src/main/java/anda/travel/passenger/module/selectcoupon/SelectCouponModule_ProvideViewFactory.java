/*
 * Dagger factory for SelectCouponContract.View2 that reads the view from SelectCouponModule on
 * each get() and throws a NullPointerException with a fixed message if it is null.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCouponModule_ProvideViewFactory implements Factory<SelectCouponContract.View2> {
  private final SelectCouponModule module;

  public SelectCouponModule_ProvideViewFactory(SelectCouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCouponContract.View2 get() {
    // The check runs at lookup time, so a null view fails on first request.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCouponContract.View2> create(SelectCouponModule module) {
    return new SelectCouponModule_ProvideViewFactory(module);
  }
}
