/*
 * Declares the fragment-scoped injector for DriverDetailFragment, drawing on DriverDetailModule
 * and on AppComponent for shared dependencies.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DriverDetailModule.class, dependencies = AppComponent.class)
public interface DriverDetailComponent {
    void inject(DriverDetailFragment fragment);
}
