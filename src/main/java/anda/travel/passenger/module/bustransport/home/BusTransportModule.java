/*
 * Keeps the view given at construction and provides it as BusTransportContract.View2, the same
 * object on every call.
 */
package anda.travel.passenger.module.bustransport.home;

import dagger.Module;
import dagger.Provides;

@Module
public class BusTransportModule {
  private final BusTransportContract.View2 view;

  public BusTransportModule(BusTransportContract.View2 view) {
    this.view = view;
  }

  @Provides
  BusTransportContract.View2 provideView() {
    return view;
  }
}
