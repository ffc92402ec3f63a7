/*
 * Dagger factory for the presenter: every get builds a new presenter from the current view and
 * repository providers, then runs the members injector on it before returning it.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomOrderDetailPresenter_Factory implements Factory<CustomOrderDetailPresenter> {
  private final MembersInjector<CustomOrderDetailPresenter> membersInjector;
  private final Provider<CustomOrderDetailContract.View> viewProvider;
  private final Provider<OrderRepository> repositoryProvider;

    public CustomOrderDetailPresenter_Factory(MembersInjector<CustomOrderDetailPresenter> membersInjector, Provider<CustomOrderDetailContract.View> viewProvider, Provider<OrderRepository> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomOrderDetailPresenter get() {
    // Constructor injection happens first and field injection second, so fields such as schedulers
    // are still unset inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new CustomOrderDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CustomOrderDetailPresenter> create(MembersInjector<CustomOrderDetailPresenter> membersInjector, Provider<CustomOrderDetailContract.View> viewProvider, Provider<OrderRepository> repositoryProvider) {
      return new CustomOrderDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
