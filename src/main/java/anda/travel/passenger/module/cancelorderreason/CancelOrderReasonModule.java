/*
 * Keeps the view given at construction and provides it as CancelOrderReasonContract.View2, the
 * same reference on each call.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelOrderReasonModule {
  private final CancelOrderReasonContract.View2 view;

  public CancelOrderReasonModule(CancelOrderReasonContract.View2 view) {
    this.view = view;
  }

  @Provides
  CancelOrderReasonContract.View2 provideView() {
    return view;
  }
}
