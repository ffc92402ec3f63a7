/*
 * Fills the injectable fields of CardListActivity from three providers: the log record repository,
 * the SpHelper applied through BaseActivity_MembersInjector.injectMSP, and the presenter. The card
 * list component creates it and calls injectMembers when it injects the activity.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardListActivityMembersInjector implements MembersInjector<CardListActivity> {
  private final Provider<LogRecordRepository> repositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<CardListPresenter> presenterProvider;

  public CardListActivityMembersInjector(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CardListPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardListActivity> create(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CardListPresenter> presenterProvider) {
    return new CardListActivityMembersInjector(
        repositoryProvider, spHelperProvider, presenterProvider);
  }

  /**
   * Each call asks every provider again. Base-class fields are set before the presenter, and a
   * null activity is refused up front.
   */
  @Override
  public void injectMembers(CardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = repositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, spHelperProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves logRecordRepository and the SpHelper untouched.
   */
  public static void injectPresenter(
      CardListActivity instance, Provider<CardListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
