/*
 * Dagger module that binds the SelectCouponContract.View2 passed to its constructor and returns it
 * unchanged on every lookup.
 */
package anda.travel.passenger.module.selectcoupon;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCouponModule {
  private final SelectCouponContract.View2 view;

  public SelectCouponModule(SelectCouponContract.View2 view) {
    this.view = view;
  }

  @Provides
  SelectCouponContract.View2 provideView() {
    return view;
  }
}
