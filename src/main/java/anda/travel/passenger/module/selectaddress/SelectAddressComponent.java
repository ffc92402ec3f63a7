/*
 * Declares the fragment-scoped injector for SelectAddressFragment, taking shared services from
 * AppComponent and the view from SelectAddressModule.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * 选择地址模块Component
 *
 */

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {SelectAddressModule.class}
)
public interface SelectAddressComponent {
    void inject(SelectAddressFragment fragment);
}
