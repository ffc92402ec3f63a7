/*
 * Dagger module that binds the View2 instance given at construction into the money invoice graph.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.Module;
import dagger.Provides;

@Module
public class MoneyInvoiceModule {
  private final MoneyInvoiceContract.View2 view;

  public MoneyInvoiceModule(MoneyInvoiceContract.View2 view) {
    this.view = view;
  }

  @Provides
  MoneyInvoiceContract.View2 provideView() {
    return view;
  }
}
