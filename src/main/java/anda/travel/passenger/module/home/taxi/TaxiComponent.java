/*
 * Declares the fragment-scoped component that injects TaxiFragment, drawing bindings from
 * TaxiModule and from the parent AppComponent.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

@dagger.Component(
        modules = TaxiModule.class,
        dependencies = AppComponent.class
)
@FragmentScope
public interface TaxiComponent {

    void inject(TaxiFragment fragment);
}
