/*
 * Dagger component that builds the balance-detail graph from AppComponent plus BalanceModule and
 * fills a BalanceDetailFragment's injected fields.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BalanceModule.class)
@FragmentScope
public interface BalanceComponent {
    void inject(BalanceDetailFragment fragment);
}
