/*
 * Sets the injected fields of a ProtocolActivity. The log record repository is assigned directly,
 * and the SpHelper goes through BaseActivity_MembersInjector.injectMSP, which sets the field
 * declared in the base class.
 */
package anda.travel.passenger.module.login.protocol;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivityMembersInjector implements MembersInjector<ProtocolActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  public ProtocolActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider) {
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<ProtocolActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider) {
    return new ProtocolActivityMembersInjector(logRecordRepositoryProvider, mSPProvider);
  }

  @Override
  public void injectMembers(ProtocolActivity instance) {
    // A null target is rejected up front with a NullPointerException instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get from the providers, so whether instances are shared depends
    // on how those providers are scoped.
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, mSPProvider);
  }
}
