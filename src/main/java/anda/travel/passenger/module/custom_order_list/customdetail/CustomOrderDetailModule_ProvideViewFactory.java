/*
 * Dagger factory that returns the view held by CustomOrderDetailModule each time it is asked.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomOrderDetailModule_ProvideViewFactory implements Factory<CustomOrderDetailContract.View> {
  private final CustomOrderDetailModule module;

  public CustomOrderDetailModule_ProvideViewFactory(CustomOrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomOrderDetailContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // rather than later inside the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomOrderDetailContract.View> create(CustomOrderDetailModule module) {
    return new CustomOrderDetailModule_ProvideViewFactory(module);
  }
}
