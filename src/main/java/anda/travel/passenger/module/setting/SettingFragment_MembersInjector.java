/*
 * Fills SettingFragment's three @Inject fields from providers given at creation. injectMembers
 * sets all three in one call, while the static inject methods each set a single field from a given
 * provider.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SpHelper> preferencesProvider;

  public SettingFragment_MembersInjector(
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpHelper> preferencesProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails on the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpHelper> preferencesProvider) {

    return new SettingFragment_MembersInjector(
        presenterProvider, userRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again rather than reusing results from an earlier injection.
    instance.presenter = presenterProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Lets one field be injected without touching the other two.
   */
  public static void injectPresenter(
      SettingFragment instance, Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserRepository(
      SettingFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPreferences(
      SettingFragment instance, Provider<SpHelper> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
