/*
 * Fills UserInfoActivity's injected members from three providers: first the inherited
 * logRecordRepository and SpHelper members, then the activity's own userRepository.
 * injectUserRepository sets only the last one.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> spUtilProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Each provider is stored as given; the assert statements check for null only when the JVM runs
   * with assertions enabled.
   */
  public UserInfoActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spUtilProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spUtilProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoActivityMembersInjector(
        logRecordRepositoryProvider, spUtilProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before userRepository. Each get() is called once per injection,
    // so a provider that returns new objects gives each activity its own.
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    BaseActivity_MembersInjector.injectMSP(instance, this.spUtilProvider);
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      UserInfoActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
