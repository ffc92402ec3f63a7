/*
 * Dagger factory that exposes RouteInvoiceModule.provideView, returning the same stored View2 on
 * every get.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteInvoiceModule_ProvideViewFactory implements Factory<RouteInvoiceContract.View2> {
  private final RouteInvoiceModule module;

  public RouteInvoiceModule_ProvideViewFactory(RouteInvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteInvoiceContract.View2 get() {
    // Because provideView is not nullable, a module holding a null view makes this throw a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteInvoiceContract.View2> create(RouteInvoiceModule module) {
    return new RouteInvoiceModule_ProvideViewFactory(module);
  }
}
