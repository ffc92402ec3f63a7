/*
 * Hands out, through Dagger, the driver-detail View2 given at construction, returning that same
 * object from provideView.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverDetailModule {
  private final DriverDetailContract.View2 view;

  public DriverDetailModule(DriverDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  DriverDetailContract.View2 provideView() {
    return view;
  }
}
