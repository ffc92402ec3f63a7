/*
 * Declares a fragment-scoped Dagger component that uses AppComponent and SpecialHomeModule to
 * inject a SpecialHomeFragment.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = {AppComponent.class},
    modules = {SpecialHomeModule.class}
)
public interface SpecialHomeComponent {
    void injectFragment(SpecialHomeFragment fragment);
}
