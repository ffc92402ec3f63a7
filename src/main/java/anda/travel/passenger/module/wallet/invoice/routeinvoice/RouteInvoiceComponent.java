/*
 * Declares the fragment-scoped injector for RouteInvoiceFragment, drawing on RouteInvoiceModule
 * bindings plus the SpHelper and OrderRepository exposed by AppComponent.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = RouteInvoiceModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface RouteInvoiceComponent {

    void inject(RouteInvoiceFragment mRouteFragment);
}
