/*
 * Dagger component, scoped per fragment, that injects RedeemResultFragment using ContractModule
 * plus the app-level AppComponent dependency.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {ContractModule.class}, dependencies = {AppComponent.class})
public interface RedeemResultComponent {
    void inject(RedeemResultFragment fragment);
}
