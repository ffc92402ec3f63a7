/*
 * Assigns a presenter from the supplied provider to the package-visible presenter field of a
 * RouteInvoiceFragment. injectMembers rejects a null fragment with a NullPointerException before
 * assigning; the static injectPresenter assigns the same way without that check. The component
 * builds one through create, using its presenter provider.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteInvoiceFragment_MembersInjector implements MembersInjector<RouteInvoiceFragment> {
  private final Provider<RouteInvoicePresenter> presenterProvider;

  public RouteInvoiceFragment_MembersInjector(Provider<RouteInvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteInvoiceFragment> create(
      Provider<RouteInvoicePresenter> presenterProvider) {
    return new RouteInvoiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteInvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RouteInvoiceFragment instance, Provider<RouteInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
