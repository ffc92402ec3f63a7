/*
 * Dagger factory that builds a RechargePresenter from a View2, a passengers repository and a user
 * repository, then applies member injection. All three providers are captured once, at
 * construction. Every get reads them again and returns a new presenter. create is a static
 * shortcut that forwards to the constructor.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<RechargeContract.View2> viewProvider;

  /**
   * This is a second repository, separate from the user repository. The presenter needs both.
   */
  private final Provider<PassengersRepository> passengersRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeContract.View2> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts act only when assertions are enabled. Otherwise a null provider is stored and
    // throws a NullPointerException the first time get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RechargePresenter get() {
    // Arguments go in the order view, passengers repository, user repository, matching the
    // constructor. The two repository types differ, so swapping them would not compile.
    // injectMembers then fills any @Inject members and returns the same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RechargePresenter(
            viewProvider.get(),
            passengersRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeContract.View2> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RechargePresenter_Factory(membersInjector, viewProvider, passengersRepositoryProvider, userRepositoryProvider);
  }
}
