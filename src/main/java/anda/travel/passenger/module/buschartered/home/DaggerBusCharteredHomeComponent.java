/*
 * Assembles the object graph for the chartered-bus home screen from an AppComponent and a
 * HomeModule. initialize wires one Provider per dependency, most of them thin wrappers that
 * forward to an AppComponent accessor and reject a null result. HomePresenter_Factory combines
 * these with the view taken from the module, and the fragment injector receives the SpHelper and
 * presenter providers. Instances come only from builder(), whose build() demands both inputs, and
 * inject(BusCharteredFragment) is the entry point that fills a fragment. No provider here caches,
 * so each injection builds a fresh presenter.
 */
package anda.travel.passenger.module.buschartered.home;

import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

public final class DaggerBusCharteredHomeComponent implements BusCharteredComponent {
    private javax.inject.Provider<SpHelper> spHelperProvider;

    private dagger.MembersInjector<HomePresenter> membersInjector;

    private javax.inject.Provider<BusCharteredContract.View> viewProvider;

    private javax.inject.Provider<GuideForwardingRepository> charteredRepositoryProvider;

    private javax.inject.Provider<AddressRepository> addressRepositoryProvider;

    private javax.inject.Provider<UserRepository> userRepositoryProvider;

    private javax.inject.Provider<LocationManager> locationManagerProvider;

    private javax.inject.Provider<HomeUIManager> homeUIManagerProvider;

    private javax.inject.Provider<UserLocationParams> userLocationParamsProvider;

    private javax.inject.Provider<RepositoryProxy> configRepositoryProvider;

    private javax.inject.Provider<HomePresenter> presenterProvider;

    private dagger.MembersInjector<BusCharteredFragment> fragmentMembersInjector;

    /**
     * Private, so the only way in is Builder.build(), which has already checked both inputs; the
     * assert only fires when JVM assertions are enabled.
     */
    private DaggerBusCharteredHomeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider passed to a create call below must already be assigned,
     * because the factories keep the reference they receive at that moment, and a still-null field
     * would be stored as null.
     */
    private void initialize(final Builder builder) {
        // Each anonymous factory copies builder.appComponent into its own final field when it is
        // built, so later changes to the builder do not reach it; get() calls the accessor anew on
        // every request and throws with the given message if it returns null.
        this.spHelperProvider = new dagger.internal.Factory<SpHelper>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(component.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter's field injector only needs SpHelper; it runs after construction, inside
        // HomePresenter_Factory.get().
        this.membersInjector = HomePresenter_MembersInjector.create(spHelperProvider);
        // The view is the one provider taken from the supplied module rather than from
        // AppComponent.
        this.viewProvider = BusCharteredModule_ProvideViewFactory.create(builder.homeModule);
        this.charteredRepositoryProvider =
                new dagger.internal.Factory<GuideForwardingRepository>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public GuideForwardingRepository get() {
                        return Preconditions.checkNotNull(component.CharteredRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.addressRepositoryProvider =
                new dagger.internal.Factory<AddressRepository>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public AddressRepository get() {
                        return Preconditions.checkNotNull(component.addressRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userRepositoryProvider =
                new dagger.internal.Factory<UserRepository>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(component.userRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.locationManagerProvider =
                new dagger.internal.Factory<LocationManager>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public LocationManager get() {
                        return Preconditions.checkNotNull(component.locationManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.homeUIManagerProvider =
                new dagger.internal.Factory<HomeUIManager>() {
                    private final AppComponent component = builder.appComponent;
                    @Override
                    public HomeUIManager get() {
                        return Preconditions.checkNotNull(component.homeUIManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userLocationParamsProvider =
                new dagger.internal.Factory<UserLocationParams>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public UserLocationParams get() {
                        return Preconditions.checkNotNull(component.userLocationParams(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configRepositoryProvider =
                new dagger.internal.Factory<RepositoryProxy>() {
                    private final AppComponent component = builder.appComponent;

                    @Override
                    public RepositoryProxy get() {
                        return Preconditions.checkNotNull(component.configRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Argument order must match HomePresenter_Factory.create, which mirrors the HomePresenter
        // constructor; all provider types differ, so a misordered list fails to compile instead of
        // misrouting.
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

        // Not scoped, so every injectMembers call asks presenterProvider for a brand-new
        // HomePresenter.
        this.fragmentMembersInjector =
                BusCharteredFragment_MembersInjector.create(spHelperProvider, presenterProvider);
    }

    @Override
    public void inject(BusCharteredFragment fragment) {
        // Each call goes through presenterProvider, so injecting a fragment always constructs a
        // new presenter for it.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called; a missing input is reported here as
         * IllegalStateException naming the class, rather than as a null failure later inside a
         * provider.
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

        /**
         * Null is rejected at once, so build() can only fail for a setter that was never called.
         */
        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
