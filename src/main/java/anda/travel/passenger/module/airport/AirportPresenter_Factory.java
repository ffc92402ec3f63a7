/*
 * Builds AirportPresenter for dependency injection. get() takes one value from each of the eight
 * providers, passes them to the constructor in its parameter order, and then runs the members
 * injector to fill the field-injected userSession and businessRepository. Each get() call creates
 * a new presenter.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportPresenter_Factory implements Factory<AirportPresenter> {
  private final MembersInjector<AirportPresenter> membersInjector;

  private final Provider<AirportPickupContract.AirportPickupView> viewProvider;

  private final Provider<LocationManager> locationRepositoryProvider;

  private final Provider<AddressRepository> addressStoreProvider;

  private final Provider<UserRepository> cityRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HomeUIManager> orderStateStoreProvider;

  private final Provider<RepositoryProxy> stationRepositoryProvider;

  private final Provider<TagRepository> serviceRepositoryProvider;

  public AirportPresenter_Factory(
      MembersInjector<AirportPresenter> membersInjector,
      Provider<AirportPickupContract.AirportPickupView> viewProvider,
      Provider<LocationManager> locationRepositoryProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<UserRepository> cityRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStateStoreProvider,
      Provider<RepositoryProxy> stationRepositoryProvider,
      Provider<TagRepository> serviceRepositoryProvider) {
    // These null checks run only when Java assertions are enabled, so a null provider otherwise
    // fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert addressStoreProvider != null;
    this.addressStoreProvider = addressStoreProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert orderStateStoreProvider != null;
    this.orderStateStoreProvider = orderStateStoreProvider;
    assert stationRepositoryProvider != null;
    this.stationRepositoryProvider = stationRepositoryProvider;
    assert serviceRepositoryProvider != null;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public AirportPresenter get() {
    // Constructor injection comes before member injection, and the injected instance is returned
    // to the caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AirportPresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            addressStoreProvider.get(),
            cityRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            orderStateStoreProvider.get(),
            stationRepositoryProvider.get(),
            serviceRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these arguments.
   */
  public static Factory<AirportPresenter> create(
      MembersInjector<AirportPresenter> membersInjector,
      Provider<AirportPickupContract.AirportPickupView> viewProvider,
      Provider<LocationManager> locationRepositoryProvider,
      Provider<AddressRepository> addressStoreProvider,
      Provider<UserRepository> cityRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStateStoreProvider,
      Provider<RepositoryProxy> stationRepositoryProvider,
      Provider<TagRepository> serviceRepositoryProvider) {
    return new AirportPresenter_Factory(
        membersInjector,
        viewProvider,
        locationRepositoryProvider,
        addressStoreProvider,
        cityRepositoryProvider,
        orderRepositoryProvider,
        orderStateStoreProvider,
        stationRepositoryProvider,
        serviceRepositoryProvider);
  }
}
