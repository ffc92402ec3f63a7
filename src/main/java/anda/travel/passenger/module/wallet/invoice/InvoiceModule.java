/*
 * Dagger module that binds the invoice view, fixed at construction, into the graph.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.Module;
import dagger.Provides;

@Module
public class InvoiceModule {
  private final InvoiceContract.InvoiceContractView view;

  public InvoiceModule(InvoiceContract.InvoiceContractView view) {
    this.view = view;
  }

  @Provides
  InvoiceContract.InvoiceContractView provideView() {
    return view;
  }
}
