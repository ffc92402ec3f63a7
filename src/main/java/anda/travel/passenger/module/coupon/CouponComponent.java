/*
 * Fragment-scoped Dagger component for the coupon screen. It builds CouponPresenter from
 * CouponModule and the objects that AppComponent exposes.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

/**
 * 优惠券component
 */

@FragmentScope
@Component(modules = CouponModule.class, dependencies = AppComponent.class)
public interface CouponComponent {
    void inject(CouponFragment fragment);
}
