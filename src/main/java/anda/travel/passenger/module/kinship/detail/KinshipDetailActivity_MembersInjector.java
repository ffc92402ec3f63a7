/*
 * Fills KinshipDetailActivity's injected fields from three providers: the log record repository
 * and SpHelper fields that come from BaseActivity, and the presenter. injectMembers sets the base
 * fields first and then the presenter. DaggerKinshipDetailComponent builds it through create and
 * calls it from its inject method.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipDetailActivity_MembersInjector implements MembersInjector<KinshipDetailActivity> {
  private final Provider<LogRecordRepository> recordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  private final Provider<KinshipDetailPresenter> presenterProvider;

  /**
   * Keeps the providers and does not call them yet. Each assert only checks for null when Java
   * assertions are enabled.
   */
  public KinshipDetailActivity_MembersInjector(
      Provider<LogRecordRepository> recordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<KinshipDetailPresenter> presenterProvider) {
    assert recordRepositoryProvider != null;
    this.recordRepositoryProvider = recordRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KinshipDetailActivity> create(
      Provider<LogRecordRepository> recordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<KinshipDetailPresenter> presenterProvider) {
    return new KinshipDetailActivity_MembersInjector(
        recordRepositoryProvider, mSPProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KinshipDetailActivity instance) {
    // A null activity fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = recordRepositoryProvider.get();
    // The SpHelper field is set through BaseActivity_MembersInjector, which takes the provider
    // itself and not a value.
    BaseActivity_MembersInjector.injectMSP(instance, mSPProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the BaseActivity fields as they are.
   */
  public static void injectPresenter(
      KinshipDetailActivity instance, Provider<KinshipDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
