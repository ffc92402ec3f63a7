/*
 * Dagger factory that exposes InvoiceInfoModule.provideView, returning the module's one stored
 * View2 on every get.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceInfoModule_ProvideViewFactory implements Factory<InvoiceInfoContract.View2> {
  private final InvoiceInfoModule module;

  public InvoiceInfoModule_ProvideViewFactory(InvoiceInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceInfoContract.View2 get() {
    // provideView is not nullable, so a module built with a null view makes this throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceInfoContract.View2> create(InvoiceInfoModule module) {
    return new InvoiceInfoModule_ProvideViewFactory(module);
  }
}
