/*
 * Gives a new CardInputPresenter on every get(). The view and the UserRepository are read from
 * their providers and passed to the constructor. Then the members injector applies field injection
 * to the new presenter and returns it, so injected fields are not yet set inside the constructor.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardInputPresenterFactory implements Factory<CardInputPresenter> {
  private final MembersInjector<CardInputPresenter> membersInjector;

  private final Provider<CardInputContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CardInputPresenterFactory(
      MembersInjector<CardInputPresenter> membersInjector,
      Provider<CardInputContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks only fire with assertions enabled. Otherwise a null provider is stored and
    // breaks the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CardInputPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardInputPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CardInputPresenter> create(
      MembersInjector<CardInputPresenter> membersInjector,
      Provider<CardInputContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only forwards its three arguments to the constructor.
    return new CardInputPresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
