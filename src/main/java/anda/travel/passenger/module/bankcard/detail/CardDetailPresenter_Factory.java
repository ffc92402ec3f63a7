/*
 * Produces a fresh CardDetailPresenter per get(). The view and the UserRepository are fetched from
 * their providers and given to the constructor. The members injector then completes field
 * injection on the instance, so the presenter's injected fields are only set once construction has
 * finished.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardDetailPresenter_Factory implements Factory<CardDetailPresenter> {
  private final MembersInjector<CardDetailPresenter> membersInjector;

  private final Provider<CardDetailContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CardDetailPresenter_Factory(
      MembersInjector<CardDetailPresenter> membersInjector,
      Provider<CardDetailContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // assert only runs with assertions enabled, so these null checks are usually skipped. In that
    // case a null provider shows up as a failure in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CardDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardDetailPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CardDetailPresenter> create(
      MembersInjector<CardDetailPresenter> membersInjector,
      Provider<CardDetailContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Forwards unchanged to the constructor.
    return new CardDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
