/*
 * Declares the fragment-scoped injector that builds a presenter from MoneyInvoiceModule and
 * AppComponent and puts it into MoneyInvoiceFragment.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = MoneyInvoiceModule.class, dependencies = AppComponent.class)
public interface MoneyInvoiceComponent {
    void inject(MoneyInvoiceFragment fragment);
}
