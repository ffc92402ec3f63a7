/*
 * Dagger module that binds the recharge View2 instance, fixed at construction, into the graph.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {
  private final RechargeContract.View2 view;

  public RechargeModule(RechargeContract.View2 view) {
    this.view = view;
  }

  @Provides
  RechargeContract.View2 provideView() {
    return view;
  }
}
