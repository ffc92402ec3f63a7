/*
 * Dagger component for the menu fragment, scoped to the fragment; it takes app-wide objects from
 * AppComponent and the view from MenuModule, and injects a MenuFragment.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MenuModule.class)
public interface MenuComponent {
    void inject(MenuFragment menuFragment);
}
