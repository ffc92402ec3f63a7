/*
 * Dagger factory that builds a RouteInvoicePresenter from a View2 and an OrderRepository, then
 * runs member injection. Unlike the other invoice factories, it takes an order repository instead
 * of a user repository. Each get reads both providers again and returns a new presenter. create
 * forwards to the constructor.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RouteInvoicePresenter_Factory implements Factory<RouteInvoicePresenter> {
  private final MembersInjector<RouteInvoicePresenter> membersInjector;

  private final Provider<RouteInvoiceContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public RouteInvoicePresenter_Factory(
      MembersInjector<RouteInvoicePresenter> membersInjector,
      Provider<RouteInvoiceContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Enforced only with assertions enabled. Otherwise a null provider is stored and fails with a
    // NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RouteInvoicePresenter get() {
    // The view comes first and the order repository second. injectMembers then fills any @Inject
    // members and returns the same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RouteInvoicePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<RouteInvoicePresenter> create(
      MembersInjector<RouteInvoicePresenter> membersInjector,
      Provider<RouteInvoiceContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RouteInvoicePresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider);
  }
}
