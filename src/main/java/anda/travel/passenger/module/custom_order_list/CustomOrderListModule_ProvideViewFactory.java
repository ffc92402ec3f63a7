/*
 * Provider of the ViewContract held by CustomOrderListModule, used when the presenter is
 * constructed.
 */
package anda.travel.passenger.module.custom_order_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomOrderListModule_ProvideViewFactory implements Factory<CustomOrderListContract.ViewContract> {
  private final CustomOrderListModule module;

  @Override
  public CustomOrderListContract.ViewContract get() {  
    return provideView();
  }

  public CustomOrderListModule_ProvideViewFactory(CustomOrderListModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call returns the same view instance from the module. If the module holds a null view,
   * checkNotNull throws a NullPointerException with this message.
   */
  public CustomOrderListContract.ViewContract provideView() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomOrderListContract.ViewContract> create(CustomOrderListModule module) {  
    return new CustomOrderListModule_ProvideViewFactory(module);
  }
}
