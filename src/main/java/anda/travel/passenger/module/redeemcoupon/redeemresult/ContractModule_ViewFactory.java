/*
 * Dagger factory for RedeemResultContract.View. Each get() delegates to ContractModule.provideView
 * and rejects a null view with a NullPointerException carrying a fixed message.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractModule_ViewFactory implements Factory<RedeemResultContract.View> {
  private final ContractModule module;

  public ContractModule_ViewFactory(ContractModule module) {
    // This assertion runs only when assertions are enabled; with them off, a null module fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RedeemResultContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedeemResultContract.View> create(ContractModule module) {
    return new ContractModule_ViewFactory(module);
  }
}
