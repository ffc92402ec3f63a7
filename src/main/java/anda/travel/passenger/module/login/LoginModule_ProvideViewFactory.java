/*
 * Supplies the login View2 to Dagger by calling LoginModule.provideView on each get, throwing a
 * NullPointerException with a fixed message if the module returns null.
 */
package anda.travel.passenger.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.View2> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View2> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }
}
