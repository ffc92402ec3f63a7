/*
 * Dagger factory for RouteContract.View2 that reads the view from RouteModule on each get() and
 * throws a NullPointerException with a fixed message if the module returns null.
 */
package anda.travel.passenger.module.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideViewFactory implements Factory<RouteContract.View2> {
  private final RouteModule module;

  public RouteModule_ProvideViewFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteContract.View2> create(RouteModule module) {
    return new RouteModule_ProvideViewFactory(module);
  }
}
