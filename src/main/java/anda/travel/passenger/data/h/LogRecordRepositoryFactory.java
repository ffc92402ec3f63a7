package anda.travel.passenger.data.h;

import anda.travel.passenger.api.PassengerApi2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogRecordRepositoryFactory implements Factory<LogRecordRepository> {
  private final MembersInjector<LogRecordRepository> membersInjector;

  private final Provider<PassengerApi2> apiProvider;

  public LogRecordRepositoryFactory(
      MembersInjector<LogRecordRepository> membersInjector,
      Provider<PassengerApi2> apiProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LogRecordRepository get() {
    // Construction comes first and field injection second, so spHelper is null inside the
    // constructor and is set only once injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new LogRecordRepository(apiProvider.get()));
  }

  public static Factory<LogRecordRepository> create(
      MembersInjector<LogRecordRepository> membersInjector,
      Provider<PassengerApi2> apiProvider) {
    return new LogRecordRepositoryFactory(membersInjector, apiProvider);
  }
}
