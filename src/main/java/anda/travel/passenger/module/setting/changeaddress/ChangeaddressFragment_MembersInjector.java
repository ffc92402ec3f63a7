/*
 * Sets ChangeaddressFragment.presenter from a Provider. DaggerChangeaddressComponent.inject
 * reaches this through injectMembers, and each call takes a new get() from the provider.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeaddressFragment_MembersInjector implements MembersInjector<ChangeaddressFragment> {
  private final Provider<ChangeaddressPresenter> presenterProvider;

  public ChangeaddressFragment_MembersInjector(Provider<ChangeaddressPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeaddressFragment> create(Provider<ChangeaddressPresenter> presenterProvider) {  
    return new ChangeaddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeaddressFragment instance) {  
    // injectMembers rejects a null fragment with this message, while the static injectFragment
    // below has no such check and goes straight to the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(
      ChangeaddressFragment instance, Provider<ChangeaddressPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
