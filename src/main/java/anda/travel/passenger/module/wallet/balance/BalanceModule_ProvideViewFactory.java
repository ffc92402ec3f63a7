/*
 * Dagger factory that exposes BalanceModule.provideView as a provider. It returns the module's
 * stored view on every get.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceModule_ProvideViewFactory implements Factory<BalanceContractView> {
  private final BalanceModule module;

  public BalanceModule_ProvideViewFactory(BalanceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BalanceContractView get() {
    // checkNotNull throws a NullPointerException with this message if the module was built with a
    // null view, because provideView is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceContractView> create(BalanceModule module) {
    return new BalanceModule_ProvideViewFactory(module);
  }
}
