/*
 * Turns SelectRouteModule.provideView() into a Factory, asking the module on each get().
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectRouteModuleProvideViewFactory implements Factory<SelectRouteContract.View> {
  private final SelectRouteModule module;

  public SelectRouteModuleProvideViewFactory(SelectRouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectRouteContract.View get() {
    // A null view makes this throw a NullPointerException with the given message, because
    // provideView() is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectRouteContract.View> create(SelectRouteModule module) {
    return new SelectRouteModuleProvideViewFactory(module);
  }
}
