/*
 * Builds a CustomUserCarPresenter by calling its constructor with the view and the order
 * repository, then injects its remaining fields. Each get makes a new presenter, so the fragment
 * injector receives a fresh one on every injection.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.data.j.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomUserCarPresenter_Factory implements Factory<CustomUserCarPresenter> {
  private final MembersInjector<CustomUserCarPresenter> membersInjector;

  private final Provider<CustomUserCarContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * All three dependencies are held and resolved only when get is called, not at construction.
   */
  public CustomUserCarPresenter_Factory(
      MembersInjector<CustomUserCarPresenter> membersInjector,
      Provider<CustomUserCarContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Construction comes first and field injection second, so the constructor must not read
   * preferenceStore or the base class's field.
   */
  @Override
  public CustomUserCarPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomUserCarPresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<CustomUserCarPresenter> create(
      MembersInjector<CustomUserCarPresenter> membersInjector,
      Provider<CustomUserCarContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CustomUserCarPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider);
  }
}
