/*
 * Dagger component that combines CustomModule with the objects AppComponent exposes, to fill a
 * CustomFragment's injected fields.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = CustomModule.class, dependencies = AppComponent.class)
public interface CustomComponent {
    void inject(CustomFragment fragment);
}
