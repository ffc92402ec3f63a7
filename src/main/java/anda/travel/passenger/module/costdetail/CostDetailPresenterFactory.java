/*
 * Supplies CostDetailPresenter objects: get() reads a CostDetailContract.View2 and an
 * OrderRepository from the providers and builds the presenter with them. It then passes the
 * presenter through the members injector before returning it. Every call yields a fresh presenter,
 * and the static create() only forwards to the constructor.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CostDetailPresenterFactory implements Factory<CostDetailPresenter> {
  private final MembersInjector<CostDetailPresenter> membersInjector;

  private final Provider<CostDetailContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CostDetailPresenterFactory(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // shows up as a NullPointerException when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    // The providers are queried in constructor-parameter order, view first and repository second;
    // member injection runs only after construction finishes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CostDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CostDetailPresenterFactory(membersInjector, viewProvider, orderRepositoryProvider);
  }
}
