/*
 * Builds a new BusCharteredMapPresenter on every get. It pulls the view, location manager, user
 * repository and address repository from their providers and calls the constructor. It then runs
 * the members injector to fill the field-injected values. Because construction comes before
 * injection, the constructor cannot use the injected preferences field; only later methods such as
 * start can.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusCharteredMapPresenter_Factory implements Factory<BusCharteredMapPresenter> {
  private final MembersInjector<BusCharteredMapPresenter> membersInjector;
  private final Provider<BusCharteredMapContract.BusCharteredMapViewContract> viewProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public BusCharteredMapPresenter_Factory(MembersInjector<BusCharteredMapPresenter> membersInjector, Provider<BusCharteredMapContract.BusCharteredMapViewContract> viewProvider, Provider<LocationManager> locationManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public BusCharteredMapPresenter get() {
    return createPresenter();
  }

  public BusCharteredMapPresenter createPresenter() {
    // Arguments follow the constructor's order: view, location manager, user repository, address
    // repository. MembersInjectors.injectMembers injects the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new BusCharteredMapPresenter(viewProvider.get(), locationManagerProvider.get(), userRepositoryProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses for wiring. It only stores the providers without calling
   * them, so nothing is created until get.
   */
  public static Factory<BusCharteredMapPresenter> create(MembersInjector<BusCharteredMapPresenter> membersInjector, Provider<BusCharteredMapContract.BusCharteredMapViewContract> viewProvider, Provider<LocationManager> locationManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
    return new BusCharteredMapPresenter_Factory(membersInjector, viewProvider, locationManagerProvider, userRepositoryProvider, addressRepositoryProvider);
  }
}
