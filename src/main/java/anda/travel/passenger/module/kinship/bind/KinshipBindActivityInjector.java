/*
 * Fills the activity's injected fields from three providers: the log record repository, the
 * shared-preferences helper (through the base activity's injector) and the presenter. Providers
 * are stored in the constructor but read only when injection runs, so each injected activity
 * receives whatever the providers return at that moment.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipBindActivityInjector implements MembersInjector<KinshipBindActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  private final Provider<KinshipBindPresenter> presenterProvider;

  public KinshipBindActivityInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<KinshipBindPresenter> presenterProvider) {
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point used by the component; it is equivalent to calling the constructor.
   */
  public static MembersInjector<KinshipBindActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<KinshipBindPresenter> presenterProvider) {
    return new KinshipBindActivityInjector(
        logRecordRepositoryProvider, mSPProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KinshipBindActivity instance) {
    injectActivity(instance);
  }

  /**
   * Sets only the presenter and leaves the repository and preferences fields untouched.
   */
  public static void injectPresenter(
      KinshipBindActivity instance, Provider<KinshipBindPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null activity throws NullPointerException before any provider is read. The base fields are
   * set first, then the presenter.
   */
  public void injectActivity(KinshipBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, mSPProvider);
    instance.presenter = presenterProvider.get();
  }
}
