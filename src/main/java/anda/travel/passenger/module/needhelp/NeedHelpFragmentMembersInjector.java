/*
 * Sets a NeedHelpFragment's presenter field from a Provider, either through the MembersInjector
 * interface or the static injectPresenter helper. Each call asks the provider again for a
 * presenter.
 */
package anda.travel.passenger.module.needhelp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedHelpFragmentMembersInjector implements MembersInjector<NeedHelpFragment> {
  private final Provider<NeedHelpPresenter> presenterProvider;

  public NeedHelpFragmentMembersInjector(Provider<NeedHelpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NeedHelpFragment instance) {
    // A null fragment fails here before the provider is asked. injectPresenter below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NeedHelpFragment> create(
      Provider<NeedHelpPresenter> presenterProvider) {
    return new NeedHelpFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(NeedHelpFragment instance, Provider<NeedHelpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
