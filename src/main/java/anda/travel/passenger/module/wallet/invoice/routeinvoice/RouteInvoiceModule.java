/*
 * Dagger module that binds the View2 given at construction into the route invoice graph.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.Module;
import dagger.Provides;

@Module
public class RouteInvoiceModule {
  private final RouteInvoiceContract.View2 view;

  public RouteInvoiceModule(RouteInvoiceContract.View2 view) {
    this.view = view;
  }

  @Provides
  RouteInvoiceContract.View2 provideView() {
    return view;
  }
}
