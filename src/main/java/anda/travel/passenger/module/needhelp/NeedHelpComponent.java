/*
 * Declares the fragment-scoped Dagger component that injects NeedHelpFragment using NeedHelpModule
 * plus the app-wide AppComponent.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(
    modules = NeedHelpModule.class,
    dependencies = AppComponent.class
)
@FragmentScope
public interface NeedHelpComponent {
    void inject(NeedHelpFragment fragment);
}
