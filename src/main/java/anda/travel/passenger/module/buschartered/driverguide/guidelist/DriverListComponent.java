/*
 * Declares the injector for DriverListFragment. It is fragment-scoped and takes its bindings from
 * DriverListModule and from what AppComponent exposes.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DriverListModule.class, dependencies = AppComponent.class)
public interface DriverListComponent {

    void inject(DriverListFragment driverListFragment);
}
