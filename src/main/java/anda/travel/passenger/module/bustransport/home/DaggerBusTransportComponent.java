/*
 * Wires BusTransportComponent from a builder that must hold both a BusTransportModule and an
 * AppComponent. initialize creates each provider before anything that wraps it. Injecting a
 * fragment therefore builds a presenter from the module's view and from AppComponent's location
 * manager and repositories. SpHelper also comes from AppComponent and serves both the fragment's
 * cache field and the presenter's inherited field.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusTransportComponent implements BusTransportComponent {
    private MembersInjector<BusTransportPresenter> presenterMembersInjector;
    private Provider<BusTransportContract.View2> viewProvider;
    private Provider<LocationManager> locationProvider;
    private Provider<BusRepository> busRepositoryProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<BusTransportPresenter> presenterProvider;
    private Provider<SpHelper> cacheProvider;
    private MembersInjector<BusTransportFragment> fragmentMembersInjector;

    private DaggerBusTransportComponent(DaggerBusTransportComponent.Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static DaggerBusTransportComponent.Builder builder() {
        return new DaggerBusTransportComponent.Builder();
    }

    private void initialize(final DaggerBusTransportComponent.Builder builder) {
        // Each AppComponent-backed provider asks AppComponent again on every get() and throws if
        // it returns null.
        this.cacheProvider = new Factory<SpHelper>() {
            // The AppComponent is copied into the provider, so later calls do not need the
            // builder.
            private final AppComponent appComponent = builder.appComponent;

            public SpHelper get() {
                return Preconditions.checkNotNull(this.appComponent.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterMembersInjector = BusTransportPresenter_MembersInjector.create(this.cacheProvider);
        // The view comes from the module, which the fragment builds around itself in onAttach.
        this.viewProvider = BusTransportModule_ProvideViewFactory.create(builder.busTransportModule);
        this.locationProvider = new Factory<LocationManager>() {
            private final AppComponent appComponent = builder.appComponent;

            public LocationManager get() {
                return Preconditions.checkNotNull(this.appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.busRepositoryProvider = new Factory<BusRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            public BusRepository get() {
                return Preconditions.checkNotNull(this.appComponent.busTransportRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            public AddressRepository get() {
                return Preconditions.checkNotNull(this.appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Created only after its five inputs exist and never cached, so every fragment injection
        // gets a new presenter.
        this.presenterProvider = BusTransportPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider, this.locationProvider, this.busRepositoryProvider, this.addressRepositoryProvider);
        // Shares cacheProvider with the presenter's members injector, so both sides read SpHelper
        // from the same AppComponent.
        this.fragmentMembersInjector = BusTransportFragment_MembersInjector.create(this.presenterProvider, this.cacheProvider);
    }

    @Override
    public void inject(BusTransportFragment fragment) {
        this.fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private BusTransportModule busTransportModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Missing dependencies fail with IllegalStateException, and the module is checked before
         * the AppComponent.
         */
        public BusTransportComponent build() {
            if (this.busTransportModule == null) {
                throw new IllegalStateException(BusTransportModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerBusTransportComponent(this);
            }
        }

        public DaggerBusTransportComponent.Builder module(BusTransportModule module) {
            // Null is rejected when it is set rather than at build time.
            this.busTransportModule = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerBusTransportComponent.Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
