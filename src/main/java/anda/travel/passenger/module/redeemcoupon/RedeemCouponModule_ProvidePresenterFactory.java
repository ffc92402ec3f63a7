/*
 * Supplies RedeemCouponPresenter to Dagger. Each get() takes the current view and UserRepository
 * from their providers, builds a new presenter with them and runs the members injector on it
 * before returning it. The presenter comes from its own constructor rather than a module method,
 * and nothing is cached between calls.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedeemCouponModule_ProvidePresenterFactory implements Factory<RedeemCouponPresenter> {
  private final MembersInjector<RedeemCouponPresenter> membersInjector;

  private final Provider<RedeemCouponContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RedeemCouponModule_ProvidePresenterFactory(
      MembersInjector<RedeemCouponPresenter> membersInjector,
      Provider<RedeemCouponContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider shows up as
    // a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RedeemCouponPresenter get() {
    // The view comes first in the constructor call, matching RedeemCouponPresenter's parameter
    // order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RedeemCouponPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<RedeemCouponPresenter> create(
      MembersInjector<RedeemCouponPresenter> membersInjector,
      Provider<RedeemCouponContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RedeemCouponModule_ProvidePresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
