/*
 * Wires the map fragment's dependency graph. The builder collects an AppComponent and a
 * BusCharteredMapModule. initialize turns each shared service into a provider that reads from
 * AppComponent on every get. These providers feed the presenter factory, and the fragment injector
 * stores the factory's output in the fragment. Both builder inputs are required, and each inject
 * call creates a new presenter through the factory.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusCharteredMapComponent implements BusCharteredMapComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<BusCharteredMapPresenter> presenterMembersInjector;

  private Provider<BusCharteredMapContract.BusCharteredMapViewContract> viewProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<BusCharteredMapPresenter> presenterProvider;

  private MembersInjector<BusCharteredMapFragment> membersInjector;

  private DaggerBusCharteredMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous provider copies builder.appComponent once, then calls the matching
    // AppComponent method on every get and rejects a null result. Whether that method returns a
    // shared instance is up to AppComponent.
    this.spProvider = new Factory<SpHelper>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public SpHelper get() {
          return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Order matters: each provider is built before the factory or injector that takes it, because
    // create stores the reference it is given.
    this.presenterMembersInjector = BusCharteredMapPresenter_MembersInjector.create(spProvider);
    this.viewProvider = BusCharteredMapModule_ProvideViewFactory.create(builder.module);
    this.locationManagerProvider = new Factory<LocationManager>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public LocationManager get() {
          return Preconditions.checkNotNull(appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.userRepositoryProvider = new Factory<UserRepository>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public UserRepository get() {
          return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.addressRepositoryProvider = new Factory<AddressRepository>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public AddressRepository get() {
          return Preconditions.checkNotNull(appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Unscoped, so every get builds a fresh presenter; this component caches no instance.
    this.presenterProvider = BusCharteredMapPresenter_Factory.create(presenterMembersInjector, viewProvider, locationManagerProvider, userRepositoryProvider, addressRepositoryProvider);
    this.membersInjector = BusCharteredMapFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BusCharteredMapFragment busCharteredFragment) {
    membersInjector.injectMembers(busCharteredFragment);
  }

  public static final class Builder {
    private BusCharteredMapModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are checked here, so a missing module or AppComponent fails at build with its
     * class name in the message. The setters below reject null even earlier.
     */
    public BusCharteredMapComponent build() {
      if (module == null) {
        throw new IllegalStateException(BusCharteredMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusCharteredMapComponent(this);
    }

    public Builder module(BusCharteredMapModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
