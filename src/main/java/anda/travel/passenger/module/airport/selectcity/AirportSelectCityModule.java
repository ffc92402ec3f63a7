/*
 * Holds the View2 handed to its constructor and gives that same instance back from every
 * provideView call.
 */
package anda.travel.passenger.module.airport.selectcity;

import dagger.Module;
import dagger.Provides;

@Module
public class AirportSelectCityModule {
  private final AirportSelectCityContract.View2 view;

  public AirportSelectCityModule(AirportSelectCityContract.View2 view) {
    this.view = view;
  }

  @Provides
  AirportSelectCityContract.View2 provideView() {
    return view;
  }
}
