/*
 * Declares the Dagger component that injects a CertActivity from CertModule bindings and objects
 * exposed by AppComponent.
 */
package anda.travel.passenger.module.certification.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = CertModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface CertComponent {
    void inject(CertActivity activity);
}
