/*
 * Dagger members injector for LoginPresenter. It first fills the base presenter's field through
 * BasePresenter_MembersInjector, then LoginPresenter's own sp field. Each assignment draws from
 * the same SpHelper provider.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SpHelper> spProvider;

  public LoginPresenterMembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<SpHelper> spProvider) {
    return new LoginPresenterMembersInjector(spProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
    // A separate get() call, so sp matches the base field only if the provider returns the same
    // instance.
    instance.sp = spProvider.get();
  }
}
