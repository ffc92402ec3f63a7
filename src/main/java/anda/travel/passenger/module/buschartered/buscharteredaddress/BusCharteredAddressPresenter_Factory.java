/*
 * Builds BusCharteredAddressPresenter instances for injection. Each get() asks the three providers
 * for the view, LocationManager and AddressRepository and constructs the presenter. It then runs
 * the members injector on it, so the fields inherited from BasePresenter are filled before the
 * instance is returned. A new presenter is made on every call and nothing is cached.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusCharteredAddressPresenter_Factory implements Factory<BusCharteredAddressPresenter> {
  private final MembersInjector<BusCharteredAddressPresenter> membersInjector;
  private final Provider<BusCharteredAddressContract.View2> viewProvider;
  private final Provider<LocationManager> searchRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public BusCharteredAddressPresenter_Factory(
      MembersInjector<BusCharteredAddressPresenter> membersInjector,
      Provider<BusCharteredAddressContract.View2> viewProvider,
      Provider<LocationManager> searchRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only when get() first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public BusCharteredAddressPresenter get() {
    return createPresenter();
  }

  public BusCharteredAddressPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BusCharteredAddressPresenter(
            viewProvider.get(), searchRepositoryProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * Static entry used by the component wiring; equivalent to calling the constructor.
   */
  public static Factory<BusCharteredAddressPresenter> create(
      MembersInjector<BusCharteredAddressPresenter> membersInjector,
      Provider<BusCharteredAddressContract.View2> viewProvider,
      Provider<LocationManager> searchRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new BusCharteredAddressPresenter_Factory(
        membersInjector, viewProvider, searchRepositoryProvider, addressRepositoryProvider);
  }
}
