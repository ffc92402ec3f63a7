/*
 * Dagger component that injects the bus-charter fragment. It takes the View from HomeModule and
 * shared dependencies from AppComponent.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
    modules = HomeModule.class,
    dependencies = AppComponent.class
)
public interface BusCharteredComponent {
    void inject(BusCharteredFragment fragment);
}
