/*
 * Fills a CardCodeActivity's injected fields from three providers: the log repository field
 * directly, SpHelper through the base-activity injector, then the presenter. create and the
 * constructor only store the providers; each injectMembers call asks every provider for a value
 * again.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardCodeActivityMembersInjector implements MembersInjector<CardCodeActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> spProvider;

  private final Provider<CardCodePresenter> presenterProvider;

  public CardCodeActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<CardCodePresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider would
    // fail later inside injectMembers.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardCodeActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<CardCodePresenter> presenterProvider) {
    return new CardCodeActivityMembersInjector(
        logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    // Delegates the SpHelper field to BaseActivity_MembersInjector, which receives the provider
    // itself.
    BaseActivity_MembersInjector.injectMSP(instance, spProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the other two fields untouched.
   */
  public static void injectPresenter(
      CardCodeActivity instance, Provider<CardCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
