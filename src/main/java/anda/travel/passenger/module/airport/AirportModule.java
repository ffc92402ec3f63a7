/*
 * Supplies the AirportPickupView given to its constructor, the same instance each time the view is
 * requested.
 */
package anda.travel.passenger.module.airport;

import dagger.Module;
import dagger.Provides;

@Module
public class AirportModule {
  private final AirportPickupContract.AirportPickupView view;

  public AirportModule(AirportPickupContract.AirportPickupView view) {
    this.view = view;
  }

  @Provides
  AirportPickupContract.AirportPickupView provideView() {
    return view;
  }
}
