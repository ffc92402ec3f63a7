/*
 * Component for the redemption fragment, built from RedeemCouponModule with AppComponent as a
 * dependency; inject fills the fragment's fields.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = RedeemCouponModule.class, dependencies = AppComponent.class)
public interface RedeemCouponComponent {

    void inject(RedeemCouponFragment fragment);
}
