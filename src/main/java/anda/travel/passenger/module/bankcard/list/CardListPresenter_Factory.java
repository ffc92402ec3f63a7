/*
 * Builds a new CardListPresenter on each get(). The view and the UserRepository come from their
 * providers and are passed to the constructor. Then the members injector fills the presenter's
 * field-injected members before returning it.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final MembersInjector<CardListPresenter> membersInjector;

  /**
   * This provider yields CardListContract.View2, which is passed as the presenter's first
   * constructor argument.
   */
  private final Provider<CardListContract.View2> cardListModelProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CardListPresenter_Factory(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<CardListContract.View2> cardListModelProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts do nothing unless the JVM enables assertions. A null provider then only fails
    // once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cardListModelProvider != null;
    this.cardListModelProvider = cardListModelProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CardListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardListPresenter(
            cardListModelProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CardListPresenter> create(
      MembersInjector<CardListPresenter> membersInjector,
      Provider<CardListContract.View2> cardListModelProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Same result as the constructor, with the arguments unchanged.
    return new CardListPresenter_Factory(membersInjector, cardListModelProvider, userRepositoryProvider);
  }
}
