/*
 * Dagger module that binds the view instance given at construction as the balance view for the
 * graph.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceModule {
  private final BalanceContractView view;

  public BalanceModule(BalanceContractView view) {
    this.view = view;
  }

  @Provides
  BalanceContractView provideView() {
    return view;
  }
}
