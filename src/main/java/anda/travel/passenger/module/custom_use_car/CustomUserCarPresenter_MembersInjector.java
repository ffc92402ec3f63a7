/*
 * Fills the presenter's injected fields after construction, covering both the base class's field
 * and the presenter's own preferenceStore. Both fields are fed from the same SpHelper provider.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomUserCarPresenter_MembersInjector implements MembersInjector<CustomUserCarPresenter> {
  private final Provider<SpHelper> preferenceStoreProvider;

  public CustomUserCarPresenter_MembersInjector(
      Provider<SpHelper> preferenceStoreProvider) {
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<CustomUserCarPresenter> create(
      Provider<SpHelper> preferenceStoreProvider) {
    return new CustomUserCarPresenter_MembersInjector(preferenceStoreProvider);
  }

  /**
   * The base class's field is filled first, then this class's own field. Each one calls get
   * separately, so whether both share an instance depends on the provider.
   */
  @Override
  public void injectMembers(CustomUserCarPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, preferenceStoreProvider);
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  /**
   * Sets only the presenter's own field, skipping the base class's field.
   */
  public static void injectPreferenceStore(
      CustomUserCarPresenter instance, Provider<SpHelper> preferenceStoreProvider) {
    instance.preferenceStore = preferenceStoreProvider.get();
  }
}
