/*
 * Sets MenuFragment's three injected fields from providers, calling get() on each at injection
 * time; the static helpers each set a single field.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> presenterProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  private final Provider<SpHelper> preferenceHelperProvider;

  /**
   * The asserts check the providers only when JVM assertions are enabled.
   */
  public MenuFragment_MembersInjector(Provider<MenuPresenter> presenterProvider, Provider<UserLocationParams> locationParamsProvider, Provider<SpHelper> preferenceHelperProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> presenterProvider, Provider<UserLocationParams> locationParamsProvider, Provider<SpHelper> preferenceHelperProvider) {  
      return new MenuFragment_MembersInjector(presenterProvider, locationParamsProvider, preferenceHelperProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {  
    // A null target is rejected before any field is touched. The fields are then set in the order
    // presenter, location params, preference helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.locationParams = locationParamsProvider.get();
    instance.preferenceHelper = preferenceHelperProvider.get();
  }

  /**
   * These single-field setters do not check instance for null.
   */
  public static void injectPresenter(MenuFragment instance, Provider<MenuPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationParams(MenuFragment instance, Provider<UserLocationParams> locationParamsProvider) {  
    instance.locationParams = locationParamsProvider.get();
  }

  public static void injectPreferenceHelper(MenuFragment instance, Provider<SpHelper> preferenceHelperProvider) {  
    instance.preferenceHelper = preferenceHelperProvider.get();
  }
}
