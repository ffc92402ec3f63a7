/*
 * Supplies RoutePresenter to Dagger from a view provider and an OrderRepository provider. Each
 * get() asks both providers, builds a new presenter with the view first and the repository second,
 * and runs the members injector on it before returning it.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final MembersInjector<RoutePresenter> membersInjector;

  private final Provider<RouteContract.View2> routeViewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public RoutePresenter_Factory(
      MembersInjector<RoutePresenter> membersInjector,
      Provider<RouteContract.View2> routeViewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert routeViewProvider != null;
    this.routeViewProvider = routeViewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RoutePresenter get() {
    // injectMembers returns the same presenter it was given, once its injectable members are
    // filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RoutePresenter(
            routeViewProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<RoutePresenter> create(
      MembersInjector<RoutePresenter> membersInjector,
      Provider<RouteContract.View2> routeViewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RoutePresenter_Factory(membersInjector, routeViewProvider, orderRepositoryProvider);
  }
}
