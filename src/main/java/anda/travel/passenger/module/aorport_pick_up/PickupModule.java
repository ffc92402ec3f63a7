/*
 * Dagger module that holds the view passed to its constructor and hands that same instance out as
 * AirportPickupView.
 */
package anda.travel.passenger.module.aorport_pick_up;

import dagger.Module;
import dagger.Provides;

@Module
public class PickupModule {
    private AirportPickupContract.AirportPickupView view;

    public PickupModule(AirportPickupContract.AirportPickupView v) {
        view = v;
    }

    @Provides
    AirportPickupContract.AirportPickupView provideView() {
        return view;
    }
}
