/*
 * Builds the object graph for the city picker. It wraps services from the parent AppComponent as
 * providers and combines them with the view from SelectCityModule into a presenter provider. That
 * provider and the location manager go to the fragment injector. Callers go through builder(),
 * both setters and then build(), which runs initialize() once; inject() is the only entry point
 * after that. No provider caches anything, so each injection asks the AppComponent again and
 * creates a new presenter.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
    /**
     * Runs SpHelper injection on each presenter that selectCityPresenterProvider creates, before
     * the presenter is returned.
     */
    private MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

    private Provider<SpHelper> getSharedPreferencesProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<SelectCityContract.View2> provideViewProvider;

    private Provider<RepositoryProxy> repositoryProxyProvider;

    private Provider<SelectCityPresenter> selectCityPresenterProvider;

    private Provider<LocationManager> locationManagerProvider;

    private MembersInjector<SelectCityFragment> selectCityFragmentMembersInjector;

    private DaggerSelectCityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wiring order matters here: each create() call receives provider objects as they are at that
     * moment, so a provider must be assigned before the line that passes it on, or a null would be
     * captured.
     */
    private void initialize(final Builder builder) {

        this.getSharedPreferencesProvider =
                new Factory<SpHelper>() {
                    // Each wrapper copies the AppComponent when the factory is built and calls it
                    // again on every get(), so nothing is cached here.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SpHelper get() {
                        // A null from the parent component becomes a NullPointerException with
                        // this message rather than a null field in the presenter.
                        return Preconditions.checkNotNull(
                                appComponent.sp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.selectCityPresenterMembersInjector =
                SelectCityPresenter_MembersInjector.create(getSharedPreferencesProvider);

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

        // The view comes from the module instance given to the builder, which the fragment
        // constructs around itself.
        this.provideViewProvider = SelectCityModule_ProvideViewFactory.create(builder.selectCityModule);

        this.repositoryProxyProvider =
                new Factory<RepositoryProxy>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RepositoryProxy get() {
                        // The RepositoryProxy comes from the parent's configRepository() method,
                        // and the presenter keeps it as its config repository.
                        return Preconditions.checkNotNull(
                                appComponent.configRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Every get() builds a fresh SelectCityPresenter from the three providers and then runs
        // the members injector on it.
        this.selectCityPresenterProvider =
                SelectCityPresenter_Factory.create(
                        selectCityPresenterMembersInjector,
                        addressRepositoryProvider,
                        provideViewProvider,
                        repositoryProxyProvider);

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

        // The fragment injector pulls one presenter and one LocationManager per inject() call.
        this.selectCityFragmentMembersInjector =
                SelectCityFragment_MembersInjector.create(
                        selectCityPresenterProvider, locationManagerProvider);
    }

    @Override
    public void inject(SelectCityFragment fragment) {
        // Sets the fragment's presenter and locationManager fields; calling it again would replace
        // the presenter with a new one.
        selectCityFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SelectCityModule selectCityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required, and a missing one fails here with IllegalStateException. The
         * setters already reject null through checkNotNull, so only setters that were never called
         * reach these checks.
         */
        public SelectCityComponent build() {
            if (selectCityModule == null) {
                throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must "
                        + "be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be " +
                        "set");
            }
            return new DaggerSelectCityComponent(this);
        }

        public Builder selectCityModule(SelectCityModule selectCityModule) {
            this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
