/*
 * Supplies RedeemResultPresenter to Dagger. Every get() fetches the view and the UserRepository
 * from their providers, constructs a new presenter with them and passes it through the members
 * injector before returning it. Nothing is cached, so two calls give two presenters that share
 * only what the providers return.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedeemResultPresenter_Factory implements Factory<RedeemResultPresenter> {
  private final MembersInjector<RedeemResultPresenter> membersInjector;

  private final Provider<RedeemResultContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RedeemResultPresenter_Factory(
      MembersInjector<RedeemResultPresenter> membersInjector,
      Provider<RedeemResultContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RedeemResultPresenter get() {
    // Construction happens before member injection, so injected members are set only after the
    // constructor has run and cannot be relied on inside it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RedeemResultPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<RedeemResultPresenter> create(
      MembersInjector<RedeemResultPresenter> membersInjector,
      Provider<RedeemResultContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RedeemResultPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
