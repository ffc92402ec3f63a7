/*
 * Declares the Dagger component for the route screen, scoped to a fragment and built from
 * SelectRouteModule plus what AppComponent exposes.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = SelectRouteModule.class, dependencies = AppComponent.class)
public interface SelectRouteComponent {
    void inject(SelectRouteFragment selectCityFragment);
}
