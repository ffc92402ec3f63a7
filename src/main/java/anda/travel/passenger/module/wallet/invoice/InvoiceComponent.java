/*
 * Declares the fragment-scoped injector for InvoiceFragment, fed by InvoiceModule and by
 * AppComponent for shared dependencies.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * <Pre>
 * 开票组件
 * </Pre>
 */
@FragmentScope
@Component(modules = {InvoiceModule.class}, dependencies = AppComponent.class)
public interface InvoiceComponent {
    void inject(InvoiceFragment fragment);
}
