/*
 * Declares the injector for AirportSelectCityFragment, built from AirportSelectCityModule and the
 * app-wide AppComponent, under FragmentScope.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = {AirportSelectCityModule.class}, dependencies = {AppComponent.class})
@FragmentScope
public interface AirportSelectCityComponent {
    void inject(AirportSelectCityFragment airportSelectCityFragment);
}
