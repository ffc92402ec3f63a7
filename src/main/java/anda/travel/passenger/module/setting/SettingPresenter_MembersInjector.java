/*
 * Injects SpHelper into SettingPresenter: first into the field inherited from BasePresenter
 * through BasePresenter_MembersInjector.injectMSP, then into this class's own preferences field.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<SpHelper> preferencesProvider;

  public SettingPresenter_MembersInjector(Provider<SpHelper> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<SpHelper> preferencesProvider) {
    return new SettingPresenter_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null presenter fails before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per field, so the two fields get whatever each of two get() calls
    // returns.
    BasePresenter_MembersInjector.injectMSP(instance, preferencesProvider);
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      SettingPresenter instance, Provider<SpHelper> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
