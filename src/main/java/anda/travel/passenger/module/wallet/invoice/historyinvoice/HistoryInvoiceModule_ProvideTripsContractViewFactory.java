/*
 * Dagger factory that wraps HistoryInvoiceModule.provideView. Each get returns the one view the
 * module was built with.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryInvoiceModule_ProvideTripsContractViewFactory implements Factory<HistoryInvoiceContract.HistoryInvoiceContractView> {
  private final HistoryInvoiceModule module;

  public HistoryInvoiceModule_ProvideTripsContractViewFactory(HistoryInvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryInvoiceContract.HistoryInvoiceContractView get() {
    // Throws a NullPointerException with this message when the module holds a null view, since
    // provideView is not declared nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryInvoiceContract.HistoryInvoiceContractView> create(HistoryInvoiceModule module) {
    return new HistoryInvoiceModule_ProvideTripsContractViewFactory(module);
  }
}
