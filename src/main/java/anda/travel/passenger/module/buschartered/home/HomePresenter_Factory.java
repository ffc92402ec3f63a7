/*
 * Builds HomePresenter instances on demand from nine inputs: eight providers whose values become
 * constructor arguments, plus a members injector applied afterwards. The constructor only stores
 * the inputs, create() is the static entry the component uses, and get() pulls every provider,
 * constructs the presenter and runs field injection before returning it. Nothing is cached, so
 * every get() yields a distinct presenter and queries every provider again.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;

public final class HomePresenter_Factory implements dagger.internal.Factory<HomePresenter> {
    private final dagger.MembersInjector<HomePresenter> membersInjector;
    private final javax.inject.Provider<BusCharteredContract.View> viewProvider;
    private final javax.inject.Provider<GuideForwardingRepository> charteredRepositoryProvider;
    private final javax.inject.Provider<AddressRepository> addressRepositoryProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<LocationManager> locationManagerProvider;
    private final javax.inject.Provider<HomeUIManager> homeUIManagerProvider;
    private final javax.inject.Provider<UserLocationParams> userLocationParamsProvider;
    private final javax.inject.Provider<RepositoryProxy> configRepositoryProvider;

    /**
     * Parameters locationProvider and uiManagerProvider are stored in locationManagerProvider and
     * homeUIManagerProvider; position, not name, decides where each lands.
     */
    public HomePresenter_Factory(
            dagger.MembersInjector<HomePresenter> membersInjector, javax.inject.Provider<BusCharteredContract.View> viewProvider,
            javax.inject.Provider<GuideForwardingRepository> charteredRepositoryProvider,
            javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<LocationManager> locationProvider, javax.inject.Provider<HomeUIManager> uiManagerProvider,
            javax.inject.Provider<UserLocationParams> userLocationParamsProvider,
            javax.inject.Provider<RepositoryProxy> configRepositoryProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is accepted and fails on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert charteredRepositoryProvider != null;
        this.charteredRepositoryProvider = charteredRepositoryProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert locationProvider != null;
        this.locationManagerProvider = locationProvider;
        assert uiManagerProvider != null;
        this.homeUIManagerProvider = uiManagerProvider;
        assert userLocationParamsProvider != null;
        this.userLocationParamsProvider = userLocationParamsProvider;
        assert configRepositoryProvider != null;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public HomePresenter get() {
        // Constructor injection happens first; MembersInjectors.injectMembers then applies the
        // field injector to the new instance and returns it, so injected fields are set before the
        // caller sees the presenter but are still unset while its constructor runs.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new HomePresenter(
                        viewProvider.get(),
                        charteredRepositoryProvider.get(),
                        addressRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        locationManagerProvider.get(),
                        homeUIManagerProvider.get(),
                        userLocationParamsProvider.get(),
                        configRepositoryProvider.get()));
    }

    /**
     * Equivalent to calling the constructor, returning the result typed as
     * dagger.internal.Factory.
     */
    public static dagger.internal.Factory<HomePresenter> create(
            dagger.MembersInjector<HomePresenter> membersInjector, javax.inject.Provider<BusCharteredContract.View> viewProvider,
            javax.inject.Provider<GuideForwardingRepository> charteredRepositoryProvider,
            javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<LocationManager> locationProvider, javax.inject.Provider<HomeUIManager> uiManagerProvider,
            javax.inject.Provider<UserLocationParams> userLocationParamsProvider,
            javax.inject.Provider<RepositoryProxy> configRepositoryProvider) {
        return new HomePresenter_Factory(
                membersInjector,
                viewProvider,
                charteredRepositoryProvider,
                addressRepositoryProvider,
                userRepositoryProvider,
                locationProvider,
                uiManagerProvider,
                userLocationParamsProvider,
                configRepositoryProvider);
    }
}
