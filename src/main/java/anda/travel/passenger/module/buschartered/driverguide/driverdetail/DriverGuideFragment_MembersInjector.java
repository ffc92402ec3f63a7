/*
 * Sets the fragment's presenter field from the supplied provider. injectMembers rejects a null
 * fragment with a NullPointerException; the static injectFragment assigns directly without that
 * check.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverGuideFragment_MembersInjector implements MembersInjector<DriverGuideFragment> {
  private final Provider<DriverGuidePresenter> presenterProvider;

  public DriverGuideFragment_MembersInjector(Provider<DriverGuidePresenter> presenterProvider) {  
    // This assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverGuideFragment> create(Provider<DriverGuidePresenter> presenterProvider) {  
      return new DriverGuideFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverGuideFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(DriverGuideFragment instance, Provider<DriverGuidePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
