/*
 * Dagger factory that supplies the screen's View by delegating to HomeModule.provideView on every
 * get.
 */
package anda.travel.passenger.module.buschartered.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusCharteredModule_ProvideViewFactory implements Factory<BusCharteredContract.View> {
  private final HomeModule module;

  public BusCharteredModule_ProvideViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BusCharteredContract.View get() {
    // Throws if the module returns null, because provideView is not marked @Nullable; this happens
    // when HomeModule was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusCharteredContract.View> create(HomeModule module) {
      return new BusCharteredModule_ProvideViewFactory(module);
  }
}
