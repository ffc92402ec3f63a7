package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

@a.b_2(a = BusCharteredAddressModule.class, b = AppComponent.class)
@FragmentScope
public interface BusCharteredAddressComponent {
    /**
     * Fills the fragment's location manager and presenter fields.
     */
    void inject(BusCharteredAddressFragment fragment);
}
