/*
 * Fills the injectable fields of CardInputActivity from three providers: the log record
 * repository, the SpHelper applied through BaseActivity_MembersInjector.injectMSP, and the
 * presenter. DaggerCardInputComponent creates one of these in initialize and calls injectMembers
 * from its inject method.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardInputActivityMembersInjector implements MembersInjector<CardInputActivity> {
  private final Provider<LogRecordRepository> repositoryProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<CardInputPresenter> presenterProvider;

  public CardInputActivityMembersInjector(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CardInputPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardInputActivity> create(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<CardInputPresenter> presenterProvider) {
    return new CardInputActivityMembersInjector(
        repositoryProvider, spHelperProvider, presenterProvider);
  }

  /**
   * Each call asks every provider again, so the activity gets whatever presenter the factory hands
   * out at that moment. Base-class fields are set before the presenter.
   */
  @Override
  public void injectMembers(CardInputActivity instance) {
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
      CardInputActivity instance, Provider<CardInputPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
