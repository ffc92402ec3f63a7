/*
 * Injects ChangeaddressFragment, drawing the presenter's view from ChangeaddressModule and shared
 * services such as the address repository from AppComponent.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ChangeaddressModule.class, dependencies = AppComponent.class)
public interface ChangeaddressComponent {
    void inject(ChangeaddressFragment fragment);
}
