/*
 * Dagger factory for RedeemCouponContract.View2 that asks RedeemCouponModule on each get() and
 * throws a NullPointerException with a fixed message if the module holds no view.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemCouponModule_ProvideViewFactory implements Factory<RedeemCouponContract.View2> {
  private final RedeemCouponModule module;

  public RedeemCouponModule_ProvideViewFactory(RedeemCouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RedeemCouponContract.View2 get() {
    // A module built with a null view fails here, at the first lookup.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedeemCouponContract.View2> create(RedeemCouponModule module) {
    return new RedeemCouponModule_ProvideViewFactory(module);
  }
}
