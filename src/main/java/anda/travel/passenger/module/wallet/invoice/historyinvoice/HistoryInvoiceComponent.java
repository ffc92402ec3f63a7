/*
 * Declares the fragment-scoped injector for HistoryInvoiceFragment, built from
 * HistoryInvoiceModule and the AppComponent it depends on.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * <Pre>
 * 开票组件
 * </Pre>
 */
@FragmentScope
@Component(modules = {HistoryInvoiceModule.class}, dependencies = AppComponent.class)
public interface HistoryInvoiceComponent {
    void inject(HistoryInvoiceFragment fragment);
}
