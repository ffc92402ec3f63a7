/*
 * Adapts CustomModule.provideView() to a Factory for CustomContract.View2. get() calls the module
 * each time and throws a NullPointerException with the given message if the module returns null.
 */
package anda.travel.passenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomModule_ProvideViewFactory implements Factory<CustomContract.View2> {
  private final CustomModule module;

  public CustomModule_ProvideViewFactory(CustomModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomContract.View2> create(CustomModule module) {
    return new CustomModule_ProvideViewFactory(module);
  }
}
