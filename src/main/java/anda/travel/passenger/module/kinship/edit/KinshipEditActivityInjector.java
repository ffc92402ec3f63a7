/*
 * Dagger members injector that fills a KinshipEditActivity's fields from three providers: the log
 * record repository, the SpHelper set through BaseActivity_MembersInjector, and the presenter. The
 * component obtains it through create(), and injectMembers casts its argument and delegates to
 * inject.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

public final class KinshipEditActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final javax.inject.Provider<SpHelper> spProvider;

  private final javax.inject.Provider<KinshipEditPresenter> presenterProvider;

  public KinshipEditActivityInjector(
      javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider,
      javax.inject.Provider<SpHelper> spProvider,
      javax.inject.Provider<KinshipEditPresenter> presenterProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null provider fails
    // later, on its first use in inject.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<KinshipEditActivity> create(
      javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider,
      javax.inject.Provider<SpHelper> spProvider,
      javax.inject.Provider<KinshipEditPresenter> presenterProvider) {
    return new KinshipEditActivityInjector(
        logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    inject((KinshipEditActivity) instance);
  }

  public void inject(KinshipEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected with NullPointerException before any field is set; each inject
    // call asks every provider for a value once.
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, spProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the log record and SpHelper fields untouched.
   */
  public static void injectPresenter(
      KinshipEditActivity instance, javax.inject.Provider<KinshipEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
