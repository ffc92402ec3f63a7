/*
 * MembersInjector for BaseActivity that holds providers for the log repository and the preferences
 * helper. injectMembers fills both fields on a non-null instance and throws NullPointerException
 * on null. The static injectMSP sets only mSP, without the null check.
 */
package anda.travel.passenger.common;

import dagger.MembersInjector;

import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  public BaseActivity_MembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider, Provider<SpHelper> mSPProvider) {
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider, Provider<SpHelper> mSPProvider) {
    return new BaseActivity_MembersInjector(logRecordRepositoryProvider, mSPProvider);
  }

  /**
   * Each call takes a fresh get() from each provider, so the provider's scope decides whether
   * instances are shared between activities.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(BaseActivity instance, Provider<SpHelper> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
