/*
 * Provides the driver-list view by calling DriverListModule.provideView on each get. It throws
 * NullPointerException when the module holds a null view.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverListModule_ProvideViewFactory implements Factory<DriverListContract.View> {
  private final DriverListModule module;

  public DriverListModule_ProvideViewFactory(DriverListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this static entry to wrap a module in this factory.
   */
  public static Factory<DriverListContract.View> create(DriverListModule module) {
    return new DriverListModule_ProvideViewFactory(module);
  }
}
