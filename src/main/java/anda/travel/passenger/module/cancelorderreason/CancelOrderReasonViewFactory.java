/*
 * Exposes CancelOrderReasonModule.provideView() as a Factory and asks the module again on each
 * get().
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderReasonViewFactory implements Factory<CancelOrderReasonContract.View2> {
  private final CancelOrderReasonModule module;

  public CancelOrderReasonViewFactory(CancelOrderReasonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelOrderReasonContract.View2 get() {
    // A null view is not returned. It becomes a NullPointerException with this message, because
    // provideView() is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelOrderReasonContract.View2> create(CancelOrderReasonModule module) {
    return new CancelOrderReasonViewFactory(module);
  }
}
