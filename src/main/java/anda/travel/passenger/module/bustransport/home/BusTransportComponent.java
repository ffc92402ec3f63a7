/*
 * Dagger component for the bus-transport home screen that takes bindings from AppComponent and
 * BusTransportModule and injects BusTransportFragment.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = {AppComponent.class},
        modules = {BusTransportModule.class}
)
public interface BusTransportComponent {
    void inject(BusTransportFragment fragment);
}
