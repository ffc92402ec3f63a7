/*
 * Builds the object graph for the airport screen and injects it into an AirportFragment. Each
 * app-wide dependency is read from the supplied AppComponent through a small Factory that rejects
 * null. The presenter provider is assembled from those factories plus the view taken from the
 * module, and inject() writes the result into the fragment. Instances can only be made through
 * Builder, which requires both a module and an AppComponent. The private constructor runs
 * initialize() at once, so every provider exists before inject() can be called.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every anonymous provider below asks the AppComponent again on each get() and keeps nothing
 * between calls.
 */
public final class DaggerAirportComponent implements AirportComponent {
    private Provider<AddressRepository> addressRepositoryProvider;
    private MembersInjector<AirportFragment> airportFragmentInjector;
    private Provider<AirportPresenter> airportPresenterProvider;
    private Provider<BusinessManager> businessManagerProvider;
    /**
     * Holds a RepositoryProxy, which the AppComponent's configRepository() supplies.
     */
    private Provider<RepositoryProxy> configRepositoryProvider;
    private Provider<HomeUIManager> homeUIManagerProvider;
    /**
     * Holds a LocationManager, which the AppComponent's locationManager() supplies.
     */
    private Provider<LocationManager> locationRepositoryProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    /**
     * Fills fields on an AirportPresenter after it is constructed, using the SpHelper and
     * BusinessManager providers.
     */
    private MembersInjector<AirportPresenter> presenterFactory;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<SpHelper> utilProvider;
    /**
     * Comes from the module passed to the builder, not from the AppComponent.
     */
    private Provider<AirportPickupContract.AirportPickupView> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * The assert only runs when assertions are enabled, and build() has already ensured both
     * builder fields are set.
     */
    private DaggerAirportComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before it is passed to a create() call further
     * down. A field that has not been assigned yet would be passed as null.
     */
    private void initialize(final Builder builder) {
        // The instance initializer reads builder.appComponent once, when the provider is created.
        // Setting a different AppComponent on the builder afterwards does not affect this
        // component.
        this.utilProvider = new Factory<SpHelper>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public SpHelper get() {
                // If the AppComponent returns null, checkNotNull throws a NullPointerException
                // carrying this message instead of handing null on.
                return Preconditions.checkNotNull(this.appComponent.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.businessManagerProvider = new Factory<BusinessManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public BusinessManager get() {
                return Preconditions.checkNotNull(this.appComponent.businessManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This injector is built before the presenter factory, because it is the first argument to
        // AirportPresenter_Factory.create.
        this.presenterFactory = AirportPresenter_MembersInjector.create(this.utilProvider, this.businessManagerProvider);
        // Valid because build() refuses to continue while the module is null.
        this.viewProvider = AirportModule_ProvideViewFactory.create(builder.module);
        this.locationRepositoryProvider = new Factory<LocationManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public LocationManager get() {
                return Preconditions.checkNotNull(this.appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(this.appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(this.appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(this.appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.homeUIManagerProvider = new Factory<HomeUIManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public HomeUIManager get() {
                return Preconditions.checkNotNull(this.appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configRepositoryProvider = new Factory<RepositoryProxy>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public RepositoryProxy get() {
                return Preconditions.checkNotNull(this.appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.tagRepositoryProvider = new Factory<TagRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public TagRepository get() {
                return Preconditions.checkNotNull(this.appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the members injector, the module's view and seven AppComponent-backed providers
        // into one provider for the presenter.
        this.airportPresenterProvider = AirportPresenter_Factory.create(this.presenterFactory, this.viewProvider, this.locationRepositoryProvider, this.addressRepositoryProvider, this.userRepositoryProvider, this.orderRepositoryProvider, this.homeUIManagerProvider, this.configRepositoryProvider, this.tagRepositoryProvider);
        // The fragment injector only needs the presenter provider, so it must be created last.
        this.airportFragmentInjector = AirportFragment_MembersInjector.create(this.airportPresenterProvider);
    }

    @Override
    public void inject(AirportFragment airportFragment) {
        // Each call asks the presenter provider again and writes the result into the given
        // fragment.
        this.airportFragmentInjector.injectMembers(airportFragment);
    }

    /**
     * Both fields start as null. The setters reject null immediately, and build() reports the
     * first one that is still missing.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private AirportModule module;

        private Builder() {
        }

        public AirportComponent build() {
            // The module is checked first, so when both are missing the exception names
            // AirportModule.
            if (this.module != null) {
                if (this.appComponent == null) {
                    throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
                }
                return new DaggerAirportComponent(this);
            }
            throw new IllegalStateException(AirportModule.class.getCanonicalName() + " must be set");
        }

        public Builder module(AirportModule airportModule) {
            // Passing null fails here rather than later in build().
            this.module = Preconditions.checkNotNull(airportModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
