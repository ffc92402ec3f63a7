/*
 * Dagger module that binds the CouponContract.View2 handed to its constructor, returning it
 * unchanged from provideView.
 */
package anda.travel.passenger.module.coupon;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponModule {
  private final CouponContract.View2 view;

  public CouponModule(CouponContract.View2 view) {
    this.view = view;
  }

  @Provides
  CouponContract.View2 provideView() {
    return view;
  }
}
