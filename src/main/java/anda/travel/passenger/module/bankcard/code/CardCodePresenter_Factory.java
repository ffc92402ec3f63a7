/*
 * Creates a CardCodePresenter each time get() is called. The view and the UserRepository come from
 * their providers at that moment and go to the constructor. After that, the members injector sets
 * any field-injected dependencies on the new object before it is handed out.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardCodePresenter_Factory implements Factory<CardCodePresenter> {
  private final MembersInjector<CardCodePresenter> membersInjector;

  private final Provider<CardCodeContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CardCodePresenter_Factory(
      MembersInjector<CardCodePresenter> membersInjector,
      Provider<CardCodeContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The assert statements are skipped unless assertions are enabled, so in a normal run a null
    // provider is only noticed when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CardCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CardCodePresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CardCodePresenter> create(
      MembersInjector<CardCodePresenter> membersInjector,
      Provider<CardCodeContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static entry point that only forwards its arguments to the constructor.
    return new CardCodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
