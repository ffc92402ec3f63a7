/*
 * Fills the activity's injected fields from three providers: the log record repository, the
 * preferences helper set through BaseActivity_MembersInjector, and the list presenter. The
 * component makes one instance through create() and runs injectMembers from its inject method;
 * injectPresenter sets the presenter alone.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipListActivity_MembersInjector implements MembersInjector<KinshipListActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> spProvider;

  private final Provider<KinshipListPresenter> presenterProvider;

  public KinshipListActivity_MembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<KinshipListPresenter> presenterProvider) {
    // These checks only run when Java assertions are enabled.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KinshipListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, the base-class fields first and the presenter
    // last.
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, spProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<KinshipListActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<KinshipListPresenter> presenterProvider) {
    return new KinshipListActivity_MembersInjector(
        logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  /**
   * Sets only the presenter and leaves the base-class fields as they are.
   */
  public static void injectPresenter(KinshipListActivity instance, Provider<KinshipListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
