/*
 * Fills the two injected fields of CustomUserCarFragment from providers. injectMembers sets the
 * presenter and the preference store in one call, and the static helpers set a single field each.
 * Each assignment calls its provider's get, so the instance received depends on how that provider
 * is scoped.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomUserCarFragment_MembersInjector implements MembersInjector<CustomUserCarFragment> {
  private final Provider<CustomUserCarPresenter> presenterProvider;

  private final Provider<SpHelper> preferenceStoreProvider;

  /**
   * Both providers are stored once here and then reused on every injection.
   */
  public CustomUserCarFragment_MembersInjector(
      Provider<CustomUserCarPresenter> presenterProvider,
      Provider<SpHelper> preferenceStoreProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<CustomUserCarFragment> create(
      Provider<CustomUserCarPresenter> presenterProvider,
      Provider<SpHelper> preferenceStoreProvider) {
    return new CustomUserCarFragment_MembersInjector(presenterProvider, preferenceStoreProvider);
  }

  /**
   * A null target is rejected with a NullPointerException before any field is touched.
   */
  @Override
  public void injectMembers(CustomUserCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  /**
   * Sets only the presenter field, leaving preferenceStore as it was.
   */
  public static void injectPresenter(
      CustomUserCarFragment instance, Provider<CustomUserCarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferenceStore(
      CustomUserCarFragment instance, Provider<SpHelper> preferenceStoreProvider) {
    instance.preferenceStore = preferenceStoreProvider.get();
  }
}
