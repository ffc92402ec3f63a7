/*
 * Dagger component that injects DriverGuideFragment in fragment scope, using DriverGuideModule for
 * the view and AppComponent for app-wide objects.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@Component(modules = {DriverGuideModule.class}, dependencies = {AppComponent.class})
@FragmentScope
public interface DriverGuideComponent {
    void inject(DriverGuideFragment fragment);
}
