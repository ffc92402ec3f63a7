/*
 * Sets a NoVerifyActivity's injected fields: the LogRecordRepository and SpHelper that belong to
 * BaseActivity, and the VerifyPresenter declared on NoVerifyActivity. Providers are stored at
 * construction and queried only inside injectMembers, with one get per field for each activity
 * injected. injectPresenter lets other code set only the presenter from a provider.
 */
package anda.travel.passenger.module.person.verify.not_verify;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.module.person.verify.VerifyPresenter;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoVerifyActivity_MembersInjector implements MembersInjector<NoVerifyActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;
  private final Provider<SpHelper> mspProvider;
  private final Provider<VerifyPresenter> presenterProvider;

  public NoVerifyActivity_MembersInjector(Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mspProvider,
      Provider<VerifyPresenter> presenterProvider) {
    // The asserts check for null only when assertions are enabled; with them off, a null provider
    // fails later in injectMembers.
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert mspProvider != null;
    this.mspProvider = mspProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoVerifyActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mspProvider,
      Provider<VerifyPresenter> presenterProvider) {
    return new NoVerifyActivity_MembersInjector(
        logRecordRepositoryProvider, mspProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NoVerifyActivity instance) {
    // A null activity is rejected with a descriptive NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    // The SpHelper field is set through BaseActivity's injector rather than written directly,
    // unlike logRecordRepository just above.
    BaseActivity_MembersInjector.injectMSP(instance, mspProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NoVerifyActivity instance, Provider<VerifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
