/*
 * Turns CouponModule.provideView() into a Factory for CouponContract.View2. Each get() calls the
 * module and rejects a null result with a NullPointerException, since the provider method is not
 * marked @Nullable.
 */
package anda.travel.passenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvideViewFactory implements Factory<CouponContract.View2> {
  private final CouponModule module;

  public CouponModule_ProvideViewFactory(CouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.View2> create(CouponModule module) {
    return new CouponModule_ProvideViewFactory(module);
  }
}
