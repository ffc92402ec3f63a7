/*
 * Dagger module that binds the View2 instance given at construction into the invoice info graph.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceInfoModule {
  private final InvoiceInfoContract.View2 view;

  public InvoiceInfoModule(InvoiceInfoContract.View2 view) {
    this.view = view;
  }

  @Provides
  InvoiceInfoContract.View2 provideView() {
    return view;
  }
}
