/*
 * Fragment-scoped Dagger component that injects `SendwordFragment` using `SendwordModule` and
 * `AppComponent` dependencies.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = {
        SendwordModule.class
}, dependencies = {
        AppComponent.class
})
@FragmentScope
public interface SendwordComponent {
    void inject(SendwordFragment fragment);
}
