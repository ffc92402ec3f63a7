/*
 * Declares the injector for BusCharteredAddressFragment, combining the view from
 * BusCharteredAddressModule with objects from AppComponent.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

@dagger.Component(modules = BusCharteredAddressModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface BusCharteredAddressComponent {
    void inject(BusCharteredAddressFragment fragment);
}
