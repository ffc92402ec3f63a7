/*
 * Supplies SelectCouponPresenter to Dagger from a view provider and a PassengersRepository
 * provider. Each get() fetches both, constructs a new presenter with the view first, and runs the
 * members injector on it before handing it back. Callers therefore never receive a half-injected
 * object, and no instance is reused.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.data.passenger.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCouponModule_ProvidePresenterFactory implements Factory<SelectCouponPresenter> {
  private final MembersInjector<SelectCouponPresenter> membersInjector;

  private final Provider<SelectCouponContract.View2> viewProvider;

  private final Provider<PassengersRepository> repositoryProvider;

  public SelectCouponModule_ProvidePresenterFactory(
      MembersInjector<SelectCouponPresenter> membersInjector,
      Provider<SelectCouponContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectCouponPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<SelectCouponPresenter> create(
      MembersInjector<SelectCouponPresenter> membersInjector,
      Provider<SelectCouponContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    return new SelectCouponModule_ProvidePresenterFactory(membersInjector, viewProvider, repositoryProvider);
  }
}
