/*
 * Dagger component that injects PersonFragment, drawing on PersonModule and the objects
 * AppComponent exposes.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = PersonModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface PersonComponent {

    void inject(PersonFragment fragment);
}
