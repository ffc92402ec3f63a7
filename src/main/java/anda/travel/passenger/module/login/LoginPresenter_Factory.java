/*
 * Creates a new LoginPresenter on each get from the login View2 and UserRepository providers, then
 * runs the members injector on it so its injected fields are set before it is returned. create
 * builds this factory from the same three arguments.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<LoginContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts are active only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
