/*
 * Builds a new CardBindPresenter on each get(): it takes the view and the user repository from
 * their providers and passes them to the constructor. The members injector then fills the
 * presenter's injected fields before the presenter is returned, so those fields are still unset
 * while the constructor runs.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPresenterCreator implements Factory<CardBindPresenter> {
  private final MembersInjector<CardBindPresenter> membersInjector;

  private final Provider<CardBindContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BindPresenterCreator(
      MembersInjector<CardBindPresenter> membersInjector,
      Provider<CardBindContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled. Without that, a
    // null provider is accepted here and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CardBindPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardBindPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CardBindPresenter> create(
      MembersInjector<CardBindPresenter> membersInjector,
      Provider<CardBindContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Does the same as the constructor, with the arguments in the same order.
    return new BindPresenterCreator(membersInjector, viewProvider, userRepositoryProvider);
  }
}
