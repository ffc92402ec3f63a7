/*
 * Dagger factory that wraps InvoiceModule.provideView and returns the same stored view on every
 * get.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModule_ProvideTripsContractViewFactory implements Factory<InvoiceContract.InvoiceContractView> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideTripsContractViewFactory(InvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceContract.InvoiceContractView get() {
    // Because provideView is not nullable, a module built with a null view makes this throw a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.InvoiceContractView> create(InvoiceModule module) {
    return new InvoiceModule_ProvideTripsContractViewFactory(module);
  }
}
