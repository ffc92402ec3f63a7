/*
 * Returns DriverDetailModule's view to Dagger on each get.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverDetailViewFactory implements Factory<DriverDetailContract.View2> {
  private final DriverDetailModule module;

  public DriverDetailViewFactory(DriverDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverDetailContract.View2 get() {
    // A null view from the module is rejected here with a NullPointerException carrying this
    // message, so null never reaches whatever asks for the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverDetailContract.View2> create(DriverDetailModule module) {
    return new DriverDetailViewFactory(module);
  }
}
