/*
 * Declares the fragment-scoped Dagger component that builds from CustomUserCarModule plus the
 * app-wide AppComponent and fills CustomUserCarFragment's injected fields.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {CustomUserCarModule.class},
        dependencies = AppComponent.class)
public interface CustomUserCarComponent {
    void inject(CustomUserCarFragment fragment);
}
