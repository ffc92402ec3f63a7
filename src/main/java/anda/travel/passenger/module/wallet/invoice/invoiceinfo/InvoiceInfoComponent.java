/*
 * Declares the fragment-scoped injector for InvoiceInfoFragment, built on AppComponent's bindings
 * together with InvoiceInfoModule.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = AppComponent.class,
  modules = InvoiceInfoModule.class
)
public interface InvoiceInfoComponent {
  void inject(InvoiceInfoFragment fragment);
}
