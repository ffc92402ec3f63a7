package anda.travel.passenger.data.passenger;

import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.manager.BusinessManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersRepositoryFactory implements Factory<PassengersRepository> {
  private final Provider<PassengerApi2> apiProvider;

  private final Provider<BusinessManager> businessManagerProvider;

  private final Provider<UserLocationParams> locationParamsProvider;

  public PassengersRepositoryFactory(
      Provider<PassengerApi2> apiProvider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public PassengersRepository get() {
    return new PassengersRepository(apiProvider.get(), businessManagerProvider.get(), locationParamsProvider.get());
  }

  public static Factory<PassengersRepository> create(
      Provider<PassengerApi2> apiProvider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new PassengersRepositoryFactory(apiProvider, businessManagerProvider, locationParamsProvider);
  }
}
