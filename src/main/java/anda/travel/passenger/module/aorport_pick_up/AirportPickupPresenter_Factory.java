/*
 * Builds a new AirportPickupPresenter on each get() call. It takes one value from each of the
 * eight constructor providers, constructs the presenter, and then passes it through the members
 * injector so field-injected members are set before it is returned. Because that injection runs
 * after the constructor, field-injected values are not yet set while the constructor body runs.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportPickupPresenter_Factory implements Factory<AirportPickupPresenter> {
  /**
   * Sets the presenter's field-injected members, including sp, once the presenter has been built.
   */
  private final MembersInjector<AirportPickupPresenter> membersInjector;

  private final Provider<AirportPickupContract.AirportPickupView> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<UserLocationParams> userLocationParamsProvider;

  private final Provider<RepositoryProxy> configRepositoryProvider;

  /**
   * The asserts run only when JVM assertions are enabled; otherwise a null provider is stored and
   * fails later at get().
   */
  public AirportPickupPresenter_Factory(
      MembersInjector<AirportPickupPresenter> membersInjector,
      Provider<AirportPickupContract.AirportPickupView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<RepositoryProxy> configRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert userLocationParamsProvider != null;
    this.userLocationParamsProvider = userLocationParamsProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public AirportPickupPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AirportPickupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            locationManagerProvider.get(),
            homeUIManagerProvider.get(),
            userLocationParamsProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point used when the component is wired; it only builds the factory, and no
   * presenter is created until get() is called.
   */
  public static Factory<AirportPickupPresenter> create(
      MembersInjector<AirportPickupPresenter> membersInjector,
      Provider<AirportPickupContract.AirportPickupView> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<UserLocationParams> userLocationParamsProvider,
      Provider<RepositoryProxy> configRepositoryProvider) {
    return new AirportPickupPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        addressRepositoryProvider,
        locationManagerProvider,
        homeUIManagerProvider,
        userLocationParamsProvider,
        configRepositoryProvider);
  }
}
