/*
 * Builds the object graph for the airport city-selection screen, and its only job for callers is
 * inject(fragment). A Builder must receive both a module and an AppComponent before build()
 * succeeds. initialize then wires the providers in order. App-wide services are fetched from
 * AppComponent on each get() and rejected if null, while the view comes from the module. The
 * presenter provider is built from those pieces and handed, with the location manager, to the
 * fragment's injector. Every provider must be assigned before it is passed to a later create call,
 * so the order inside initialize matters.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAirportSelectCityComponent implements AirportSelectCityComponent {
  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private MembersInjector<AirportSelectCityPresenter> airportSelectCityPresenterMembersInjector;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<AirportSelectCityPresenter> bindPresenterProvider;

  private Provider<AirportSelectCityContract.View2> provideViewProvider;

  private MembersInjector<AirportSelectCityFragment> airportSelectCityFragmentMembersInjector;

  private Provider<LocationManager> locationManagerProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both module and
   * appComponent are non-null.
   */
  private DaggerAirportSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent once, at initialize time. Every get()
    // then asks the AppComponent again, so nothing is cached at this level.
    this.provideSpHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter's member injection needs SpHelper, which is why the SpHelper provider is
    // assigned just before this line.
    this.airportSelectCityPresenterMembersInjector =
        AirportSelectCityPresenterMembersInjector.create(provideSpHelperProvider);
    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The view instance comes from whatever module was passed to the Builder.
    this.provideViewProvider = AirportSelectCityModule_ProvideViewFactory.create(builder.module);
    this.configRepositoryProvider =
        new Factory<RepositoryProxy>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RepositoryProxy get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Combines the members injector with the address, view and config providers. Argument order
    // has to match the factory's create signature.
    this.bindPresenterProvider =
        AirportSelectCityPresenterFactory.create(
            airportSelectCityPresenterMembersInjector,
            addressRepositoryProvider,
            provideViewProvider,
            configRepositoryProvider);
    this.locationManagerProvider =
        new Factory<LocationManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationManager get() {
            return Preconditions.checkNotNull(
                appComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Last step of the wiring: the fragment receives the presenter provider and the location
    // manager provider.
    this.airportSelectCityFragmentMembersInjector =
        AirportSelectCityFragmentMembersInjector.create(
            bindPresenterProvider, locationManagerProvider);
  }

  /**
   * Fills the fragment's injected fields through the injector built in initialize.
   */
  @Override
  public void inject(AirportSelectCityFragment fragment) {
    airportSelectCityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AirportSelectCityModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. For example, with a module set but no appComponent, this
     * throws IllegalStateException naming AppComponent.
     */
    public AirportSelectCityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            AirportSelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportSelectCityComponent(this);
    }

    public Builder module(AirportSelectCityModule module) {
      // A null argument fails right away here rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
