/*
 * A Dagger Factory that assembles a GuideRepository from three providers: a CharterApi, a
 * PassengerApi and a UserLocationParams. create is a static shortcut for the constructor.
 */
package anda.travel.passenger.data.guide;

import anda.travel.passenger.api.CharterApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GuideRepositoryFactory implements Factory<GuideRepository> {
  private final Provider<CharterApi> guideApiProvider;
  private final Provider<PassengerApi> driverApiProvider;
  private final Provider<UserLocationParams> locationParamsProvider;

  public GuideRepositoryFactory(
      Provider<CharterApi> guideApiProvider,
      Provider<PassengerApi> driverApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // Each provider is checked against null only when Java assertions are enabled; without them, a
    // null provider shows up as a NullPointerException in get.
    assert guideApiProvider != null;
    this.guideApiProvider = guideApiProvider;
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public GuideRepository get() {
    // Arguments go in constructor order: charter API, passenger API, then location params. Each
    // get call asks all three providers again and returns a new instance.
    return new GuideRepository(
        guideApiProvider.get(), driverApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<GuideRepository> create(
      Provider<CharterApi> guideApiProvider,
      Provider<PassengerApi> driverApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new GuideRepositoryFactory(guideApiProvider, driverApiProvider, locationParamsProvider);
  }
}
