/*
 * Dagger component for the airport screen, taking app-wide bindings from AppComponent and the view
 * from AirportModule.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AirportModule.class)
public interface AirportComponent {
    void inject(AirportFragment airportFragment);
}
