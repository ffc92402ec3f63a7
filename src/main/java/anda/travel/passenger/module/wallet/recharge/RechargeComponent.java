/*
 * Declares a FragmentScope injector that combines RechargeModule with objects exported by
 * AppComponent to fill a RechargeFragment's fields.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = RechargeModule.class, dependencies = AppComponent.class)
public interface RechargeComponent {
    void inject(RechargeFragment walletFragment);

}
