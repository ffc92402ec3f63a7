/*
 * Dagger factory that wraps RechargeModule.provideView and returns the module's single stored
 * view.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvideViewFactory implements Factory<RechargeContract.View2> {
  private final RechargeModule module;

  public RechargeModule_ProvideViewFactory(RechargeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RechargeContract.View2 get() {
    // A module built with a null view makes this throw a NullPointerException with this message,
    // since provideView is not nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeContract.View2> create(RechargeModule module) {
    return new RechargeModule_ProvideViewFactory(module);
  }
}
