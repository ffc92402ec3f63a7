/*
 * Builds DriverDetailPresenter objects for Dagger. Each get takes a view and an OrderRepository
 * from their providers and passes them to the presenter's constructor. It then runs the members
 * injector on the new presenter before returning it, so constructor injection always finishes
 * before field injection starts.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverDetailPresenterFactory implements Factory<DriverDetailPresenter> {
  private final MembersInjector<DriverDetailPresenter> membersInjector;

  private final Provider<DriverDetailContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public DriverDetailPresenterFactory(
      MembersInjector<DriverDetailPresenter> membersInjector,
      Provider<DriverDetailContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DriverDetailPresenter get() {
    // MembersInjectors.injectMembers fills the presenter's injected fields and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<DriverDetailPresenter> create(
      MembersInjector<DriverDetailPresenter> membersInjector,
      Provider<DriverDetailContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new DriverDetailPresenterFactory(membersInjector, viewProvider, orderRepositoryProvider);
  }
}
