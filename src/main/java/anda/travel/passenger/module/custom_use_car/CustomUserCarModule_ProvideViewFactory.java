/*
 * Supplies View2 to the graph by calling the module's provider on every get.
 */
package anda.travel.passenger.module.custom_use_car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomUserCarModule_ProvideViewFactory implements Factory<CustomUserCarContract.View2> {
  private final CustomUserCarModule module;

  public CustomUserCarModule_ProvideViewFactory(CustomUserCarModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null return from provideView throws here instead of reaching the presenter's constructor.
   */
  @Override
  public CustomUserCarContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomUserCarContract.View2> create(CustomUserCarModule module) {
    return new CustomUserCarModule_ProvideViewFactory(module);
  }
}
