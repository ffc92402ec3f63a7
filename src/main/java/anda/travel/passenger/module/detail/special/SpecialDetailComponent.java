/*
 * Declares the fragment-scoped Dagger component for the special detail screen, built from
 * SpecialDetailModule and AppComponent.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

@FragmentScope
@dagger.Component(modules = SpecialDetailModule.class, dependencies = AppComponent.class)
public interface SpecialDetailComponent {
    void inject(SpecialDetailFragment fragment);
}
