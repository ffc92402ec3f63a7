/*
 * Dagger module that binds the RedeemResultContract.View given at construction and returns it
 * unchanged on every lookup.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.Module;
import dagger.Provides;

@Module
public class ContractModule {
  private final RedeemResultContract.View view;

  public ContractModule(RedeemResultContract.View view) {
    this.view = view;
  }

  @Provides
  RedeemResultContract.View provideView() {
    return view;
  }
}
