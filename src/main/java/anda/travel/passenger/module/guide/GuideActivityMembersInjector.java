/*
 * Dagger members injector that fills GuideActivity's injected fields from providers. injectMembers
 * rejects a null instance, sets the inherited log record repository, and hands the SpHelper
 * provider to the BaseActivity injector. It then sets prefs from a separate get() call, so whether
 * both SpHelper fields share one instance depends on the provider's scope.
 */
package anda.travel.passenger.module.guide;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivityMembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  public GuideActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spHelperProvider
  ) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spHelperProvider
  ) {
    return new GuideActivityMembersInjector(logRecordRepositoryProvider, spHelperProvider);
  }

  @Override public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, spHelperProvider);
    instance.prefs = spHelperProvider.get();
  }

  /**
   * Sets only prefs and leaves the base-class fields untouched.
   */
  public static void injectPrefs(GuideActivity instance, Provider<SpHelper> PrefsProvider) {
        instance.prefs = PrefsProvider.get();
    }
}
