/*
 * Fills PassActivity's injected fields for Dagger. It sets the two BaseActivity dependencies, the
 * log record repository and the SpHelper, and then userRepository. Each value is taken from its
 * provider at injection time.
 */
package anda.travel.passenger.module.passenger;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassActivityMembersInjector implements MembersInjector<PassActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> mSPProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PassActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PassActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> mSPProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PassActivityMembersInjector(logRecordRepositoryProvider, mSPProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PassActivity instance) {
    // A null instance fails here with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    // mSP is set through BaseActivity's own injector, which receives the provider rather than a
    // value.
    BaseActivity_MembersInjector.injectMSP(instance, mSPProvider);
    instance.userRepository = userRepositoryProvider.get();
  }
}
