/*
 * Fills the injected fields of CardBindActivity from three providers: the log record repository
 * and SpHelper used by BaseActivity, and the CardBindPresenter. injectMembers rejects a null
 * instance with a NullPointerException, then sets each field from its provider's get(). The
 * constructor's asserts check for null providers only when Java assertions are enabled.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBindActivity_MembersInjector
    implements MembersInjector<CardBindActivity> {
  private final Provider<LogRecordRepository> repositoryProvider;

  private final Provider<SpHelper> mspProvider;

  private final Provider<CardBindPresenter> presenterProvider;

  public CardBindActivity_MembersInjector(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> mspProvider,
      Provider<CardBindPresenter> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mspProvider != null;
    this.mspProvider = mspProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardBindActivity> create(
      Provider<LogRecordRepository> repositoryProvider,
      Provider<SpHelper> mspProvider,
      Provider<CardBindPresenter> presenterProvider) {
    return new CardBindActivity_MembersInjector(
        repositoryProvider, mspProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = repositoryProvider.get();
    // SpHelper is set through the base activity's injector, which handles that inherited member
    // itself.
    BaseActivity_MembersInjector.injectMSP(instance, mspProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields untouched.
   */
  public static void injectPresenter(
      CardBindActivity instance, Provider<CardBindPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
