/*
 * Dagger factory that builds a new TaxiHomePresenter on every get(). It pulls one instance from
 * each of the seven constructor providers and passes them to the constructor. It then runs the
 * members injector so field-injected members such as cacheUtil are set before the presenter is
 * returned. The static create method takes the same eight arguments as the constructor and only
 * wraps them. The null asserts in the constructor run only when Java assertions are enabled;
 * otherwise a null provider fails with a NullPointerException on the first get().
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaxiHomePresenter_Factory implements Factory<TaxiHomePresenter> {
  private final MembersInjector<TaxiHomePresenter> membersInjector;

  private final Provider<TaxiContract.TaxiViewApi> viewProvider;

  private final Provider<LocationManager> geoProvider;

  private final Provider<AddressRepository> addressProvider;

  private final Provider<UserRepository> passengerProvider;

  private final Provider<OrderRepository> orderProvider;

  private final Provider<TagRepository> sessionProvider;

  private final Provider<HomeUIManager> stateProvider;

  public TaxiHomePresenter_Factory(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiContract.TaxiViewApi> viewProvider,
      Provider<LocationManager> geoProvider,
      Provider<AddressRepository> addressProvider,
      Provider<UserRepository> passengerProvider,
      Provider<OrderRepository> orderProvider,
      Provider<TagRepository> sessionProvider,
      Provider<HomeUIManager> stateProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert geoProvider != null;
    this.geoProvider = geoProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert passengerProvider != null;
    this.passengerProvider = passengerProvider;
    assert orderProvider != null;
    this.orderProvider = orderProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  @Override
  public TaxiHomePresenter get() {
    // No caching here: each call yields a separate presenter with its own subscriptions and
    // EventBus registration.
    return createPresenter();
  }

  public TaxiHomePresenter createPresenter() {
      // Constructor injection runs first and member injection second, so cacheUtil is still null
      // while the constructor runs; injectMembers returns the same instance it filled.
      return MembersInjectors.injectMembers(membersInjector, new TaxiHomePresenter(viewProvider.get(), geoProvider.get(), addressProvider.get(), passengerProvider.get(), orderProvider.get(), sessionProvider.get(), stateProvider.get()));
  }

  /**
   * Static entry point that simply forwards its eight arguments to the constructor.
   */
  public static Factory<TaxiHomePresenter> create(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiContract.TaxiViewApi> viewProvider,
      Provider<LocationManager> geoProvider,
      Provider<AddressRepository> addressProvider,
      Provider<UserRepository> passengerProvider,
      Provider<OrderRepository> orderProvider,
      Provider<TagRepository> sessionProvider,
      Provider<HomeUIManager> stateProvider) {
    return new TaxiHomePresenter_Factory(
        membersInjector,
        viewProvider,
        geoProvider,
        addressProvider,
        passengerProvider,
        orderProvider,
        sessionProvider,
        stateProvider);
  }
}
