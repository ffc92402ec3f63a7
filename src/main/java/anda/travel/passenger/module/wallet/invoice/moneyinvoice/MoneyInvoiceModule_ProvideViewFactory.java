/*
 * Dagger factory that wraps MoneyInvoiceModule.provideView and returns the one View2 the module
 * holds.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyInvoiceModule_ProvideViewFactory implements Factory<MoneyInvoiceContract.View2> {
  private final MoneyInvoiceModule module;

  public MoneyInvoiceModule_ProvideViewFactory(MoneyInvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoneyInvoiceContract.View2 get() {
    // A null view in the module makes checkNotNull throw a NullPointerException with this message,
    // because provideView is not nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoneyInvoiceContract.View2> create(MoneyInvoiceModule module) {
    return new MoneyInvoiceModule_ProvideViewFactory(module);
  }
}
