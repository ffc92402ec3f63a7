/*
 * Dagger component at fragment scope that takes shared services from AppComponent and the view
 * from BusCharteredMapModule to inject BusCharteredMapFragment.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {BusCharteredMapModule.class})
@FragmentScope
public interface BusCharteredMapComponent {

    void inject(BusCharteredMapFragment busCharteredMapFragment);
}
