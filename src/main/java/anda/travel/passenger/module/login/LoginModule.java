/*
 * Dagger module that provides the login screen's View2 passed to its constructor.
 */
package anda.travel.passenger.module.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
  private final LoginContract.View2 view;

  public LoginModule(LoginContract.View2 view) {
    this.view = view;
  }

  @Provides
  LoginContract.View2 provideView() {
    return view;
  }
}
