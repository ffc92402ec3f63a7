/*
 * Dagger module that binds the invoice history view, supplied at construction, into the graph.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryInvoiceModule {
  private final HistoryInvoiceContract.HistoryInvoiceContractView view;

  public HistoryInvoiceModule(HistoryInvoiceContract.HistoryInvoiceContractView view) {
    this.view = view;
  }

  @Provides
  HistoryInvoiceContract.HistoryInvoiceContractView provideView() {
    return view;
  }
}
