package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

/**
 * Declares TaxiModule as the module and AppComponent as the dependency, matching the two fields
 * the builder requires.
 */
@a.b_2(
        a = TaxiModule.class,
        b = AppComponent.class
)
@FragmentScope
public interface TaxiComponent {

    void inject(TaxiFragment fragment);
}
