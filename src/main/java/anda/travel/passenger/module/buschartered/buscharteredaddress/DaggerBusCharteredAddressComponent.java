/*
 * Wires the chartered-bus address screen together. The builder collects a
 * BusCharteredAddressModule and an AppComponent, initialize builds the provider graph from them
 * once, and inject then fills a BusCharteredAddressFragment. LocationManager, SpHelper and
 * AddressRepository come from the AppComponent and the view comes from the module; the presenter
 * factory combines them with the SpHelper members injector. The fragment's injector gets the same
 * LocationManager provider and the unscoped presenter provider, so each injection creates a new
 * presenter.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusCharteredAddressComponent implements BusCharteredAddressComponent {
  private Provider<LocationManager> locationManagerProvider;
  private Provider<SpHelper> spProvider;
  private MembersInjector<BusCharteredAddressPresenter> presenterMembersInjector;
  private Provider<BusCharteredAddressContract.View2> viewProvider;
  private Provider<AddressRepository> addressRepositoryProvider;
  private Provider<BusCharteredAddressPresenter> presenterProvider;
  private MembersInjector<BusCharteredAddressFragment> membersInjector;

  private DaggerBusCharteredAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider captures builder.appComponent when initialize runs and
    // asks it again on every get(); a null result throws NullPointerException with the given
    // message.
    this.locationManagerProvider =
        new Factory<LocationManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public LocationManager get() {
            return Preconditions.checkNotNull(
                component.locationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                component.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: each provider field is assigned before the create call that takes it, because
    // create captures the field's value at that moment and an unassigned field would pass null.
    this.presenterMembersInjector = BusCharteredAddressPresenter_MembersInjector.create(spProvider);
    this.viewProvider = BusCharteredAddressModule_ProvideViewFactory.create(builder.module);
    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                component.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterProvider =
        BusCharteredAddressPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            locationManagerProvider,
            addressRepositoryProvider);
    this.membersInjector =
        BusCharteredAddressFragment_MembersInjector.create(locationManagerProvider, presenterProvider);
  }

  @Override
  public void inject(BusCharteredAddressFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BusCharteredAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set, or build throws IllegalStateException naming the
     * missing type; the setters reject null themselves.
     */
    public BusCharteredAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusCharteredAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusCharteredAddressComponent(this);
    }

    public Builder module(BusCharteredAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
