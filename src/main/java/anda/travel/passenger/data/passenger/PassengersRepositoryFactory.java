/*
 * Supplies PassengersRepository instances: each get pulls a PassengerApi2 from its provider and
 * builds a new repository, so get itself never reuses one.
 */
package anda.travel.passenger.data.passenger;

import anda.travel.passenger.api.PassengerApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersRepositoryFactory implements Factory<PassengersRepository> {
  private final Provider<PassengerApi2> apiProvider;

  public PassengersRepositoryFactory(Provider<PassengerApi2> apiProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails at the first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PassengersRepository get() {
    return new PassengersRepository(apiProvider.get());
  }

  public static Factory<PassengersRepository> create(Provider<PassengerApi2> apiProvider) {
    return new PassengersRepositoryFactory(apiProvider);
  }
}
