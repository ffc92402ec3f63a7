/*
 * Declares the fragment-scoped injector for SelectCouponFragment, built from SelectCouponModule
 * plus the bindings AppComponent exposes.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = SelectCouponModule.class, dependencies = AppComponent.class)
public interface SelectCouponComponent {
    void inject(SelectCouponFragment fragment);
}
