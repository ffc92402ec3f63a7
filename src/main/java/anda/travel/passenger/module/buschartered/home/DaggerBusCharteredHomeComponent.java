package anda.travel.passenger.module.buschartered.home;

import a.a.j;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

/**
 * Wires the bus-chartered home screen: every dependency except the view comes from the parent
 * AppComponent, and the view comes from HomeModule.
 */
public final class DaggerBusCharteredHomeComponent implements BusCharteredComponent {
    private javax.b.c<SpHelper> spHelperProvider;

    private a.e<HomePresenter> membersInjector;

    private javax.b.c<AirportPickupContract.AirportPickupView> viewProvider;

    private javax.b.c<GuideForwardingRepository> charteredRepositoryProvider;

    private javax.b.c<AddressRepository> addressRepositoryProvider;

    private javax.b.c<UserRepository> userRepositoryProvider;

    private javax.b.c<LocationManager> locationManagerProvider;

    private javax.b.c<HomeUIManager> homeUIManagerProvider;

    private javax.b.c<UserLocationParams> userLocationParamsProvider;

    private javax.b.c<RepositoryProxy> configRepositoryProvider;

    private javax.b.c<HomePresenter> presenterProvider;

    private a.e<BusCharteredFragment> fragmentMembersInjector;

    private DaggerBusCharteredHomeComponent(Builder builder) {
        assert builder != null;
        // All providers are created once here; since none of them caches, each injection asks
        // AppComponent again for every dependency.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: membersInjector and every single-dependency provider must exist before
     * presenterProvider is created, and presenterProvider before fragmentMembersInjector, because
     * each create call captures the references it is given.
     */
    private void initialize(final Builder builder) {
        this.spHelperProvider = new a.a.e<SpHelper>() {
            // Each anonymous provider copies builder.appComponent into a field, so later changes
            // to the builder do not affect an already built component.
            private final AppComponent component = builder.appComponent;

            @Override
            public SpHelper get() {
                // A null from the parent component is turned into an immediate failure with this
                // message instead of reaching the presenter.
                return j.a(component.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.membersInjector = HomePresenter_MembersInjector.create(spHelperProvider);
        this.viewProvider = HomeModule_ProvideViewFactory.create(builder.homeModule);
        this.charteredRepositoryProvider =
                new a.a.e<GuideForwardingRepository>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public GuideForwardingRepository get() {
                        // The parent method is named CharteredRepository but returns a
                        // GuideForwardingRepository; the field name follows that method, not the
                        // type.
                        return j.a(component.CharteredRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.addressRepositoryProvider =
                new a.a.e<AddressRepository>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public AddressRepository get() {
                        return j.a(component.addressRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userRepositoryProvider =
                new a.a.e<UserRepository>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return j.a(component.userRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.locationManagerProvider =
                new a.a.e<LocationManager>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public LocationManager get() {
                        return j.a(component.locationManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.homeUIManagerProvider =
                new a.a.e<HomeUIManager>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public HomeUIManager get() {
                        return j.a(component.homeUIManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userLocationParamsProvider =
                new a.a.e<UserLocationParams>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public UserLocationParams get() {
                        return j.a(component.userLocationParams(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new a.a.e<RepositoryProxy>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public RepositoryProxy get() {
                        return j.a(component.configRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter provider builds a new HomePresenter on each get(), so the fragment
        // injector gets a new presenter per injected fragment.
        this.presenterProvider =
                HomePresenter_Factory.create(
                        membersInjector,
                        viewProvider,
                        charteredRepositoryProvider,
                        addressRepositoryProvider,
                        userRepositoryProvider,
                        locationManagerProvider,
                        homeUIManagerProvider,
                        userLocationParamsProvider,
                        configRepositoryProvider);

        // The fragment receives the same SpHelper provider as the presenter, plus the presenter
        // provider.
        this.fragmentMembersInjector =
                BusCharteredFragment_MembersInjector.create(spHelperProvider, presenterProvider);
    }

    @Override
    public void inject(BusCharteredFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; build() fails fast with the missing type's canonical name
         * instead of failing later inside initialize.
         */
        public BusCharteredComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBusCharteredHomeComponent(this);
        }

        public Builder homeModule(HomeModule homeModule) {
            // Setter-level non-null check: passing null here fails immediately, before build() is
            // called.
            this.homeModule = j.a(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = j.a(appComponent);
            return this;
        }
    }
}
