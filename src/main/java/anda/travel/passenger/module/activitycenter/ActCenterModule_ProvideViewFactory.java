/*
 * Exposes ActCenterModule.provideView as a Factory; get asks the module on each call and throws a
 * NullPointerException with the given message if it returns null, since the binding is not
 * Nullable.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActCenterModule_ProvideViewFactory implements Factory<ActCenterContract.View2> {
  private final ActCenterModule module;

  public ActCenterModule_ProvideViewFactory(ActCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActCenterContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActCenterContract.View2> create(ActCenterModule module) {
    return new ActCenterModule_ProvideViewFactory(module);
  }
}
