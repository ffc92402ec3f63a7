/*
 * Declares the rent screen's fragment-scoped injector, fed by RentModule and AppComponent, with
 * RentFragment as its one target.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  modules = {RentModule.class},
  dependencies = {AppComponent.class}
)
public interface RentComponent {
    void inject(RentFragment fragment);
}
