/*
 * Dagger component that combines PickupModule's view binding with AppComponent dependencies to
 * inject an AirportPickupFragment in fragment scope.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = PickupModule.class, dependencies = AppComponent.class)
public interface AirportPickupComponent {
    void injectFragment(AirportPickupFragment fragment);
}
