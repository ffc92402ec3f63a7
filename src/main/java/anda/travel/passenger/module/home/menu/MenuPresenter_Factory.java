/*
 * Creates a MenuPresenter on each get. The view and a UserRepository come from providers and go
 * into the constructor. The members injector then fills the presenter's injected fields, and that
 * same instance is returned.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<MenuContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MenuPresenter_Factory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Asserts act only when Java assertions are on; without them a null provider is kept and fails
    // at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MenuPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MenuPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MenuPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
