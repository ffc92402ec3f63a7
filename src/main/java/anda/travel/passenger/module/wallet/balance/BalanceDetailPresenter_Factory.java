/*
 * Dagger factory that builds a BalanceDetailPresenter from a view and a user repository, then runs
 * member injection on it. Both providers are captured once, at construction. Each get asks them
 * again and returns a new presenter. create is a static shortcut to the constructor.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceDetailPresenter_Factory implements Factory<BalanceDetailPresenter> {
  private final MembersInjector<BalanceDetailPresenter> membersInjector;

  private final Provider<BalanceContractView> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public BalanceDetailPresenter_Factory(
      MembersInjector<BalanceDetailPresenter> membersInjector,
      Provider<BalanceContractView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    // Java assert statements run only when assertions are enabled. When they are not, a null
    // provider is stored as is and surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalanceDetailPresenter get() {
    // Constructor injection happens first. injectMembers then fills any @Inject fields or methods
    // of the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BalanceDetailPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<BalanceDetailPresenter> create(
      MembersInjector<BalanceDetailPresenter> membersInjector,
      Provider<BalanceContractView> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new BalanceDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
