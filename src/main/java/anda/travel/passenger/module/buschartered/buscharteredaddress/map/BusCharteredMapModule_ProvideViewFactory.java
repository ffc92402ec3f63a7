/*
 * Dagger factory that supplies the view from BusCharteredMapModule. It rejects a null view at each
 * get, so a module built with null fails when the presenter is created.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusCharteredMapModule_ProvideViewFactory implements Factory<BusCharteredMapContract.BusCharteredMapViewContract> {
  private final BusCharteredMapModule module;

  public BusCharteredMapModule_ProvideViewFactory(BusCharteredMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BusCharteredMapContract.BusCharteredMapViewContract get() {
    return provideView();
  }

  public BusCharteredMapContract.BusCharteredMapViewContract provideView() {
    // The same module is asked each time, so every get returns the view given to the module's
    // constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusCharteredMapContract.BusCharteredMapViewContract> create(BusCharteredMapModule module) {
    return new BusCharteredMapModule_ProvideViewFactory(module);
  }
}
