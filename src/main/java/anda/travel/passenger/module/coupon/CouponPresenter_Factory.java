/*
 * Supplies CouponPresenter objects: get() constructs one from the view and PassengersRepository
 * providers, runs member injection on it and returns that same object. A new presenter comes out
 * of every call, and create() is a static alias for the constructor.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.data.passenger.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;

  private final Provider<CouponContract.View2> viewProvider;

  private final Provider<PassengersRepository> repositoryProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> membersInjector,
      Provider<CouponContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    // Null checks here take effect only with assertions enabled; without them a null provider
    // surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponPresenter get() {
    // injectMembers runs on an object that is already fully constructed, so CouponPresenter cannot
    // rely on injected fields inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> membersInjector,
      Provider<CouponContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    return new CouponPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
