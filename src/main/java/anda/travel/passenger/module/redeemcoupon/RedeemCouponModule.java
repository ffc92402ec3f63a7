/*
 * Dagger module that exposes the RedeemCouponContract.View2 passed to its constructor, unchanged
 * on every lookup.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.Module;
import dagger.Provides;

@Module
public class RedeemCouponModule {
  private final RedeemCouponContract.View2 view;

  public RedeemCouponModule(RedeemCouponContract.View2 view) {
    this.view = view;
  }

  @Provides
  RedeemCouponContract.View2 provideView() {
    return view;
  }
}
