/*
 * Creates a new AirportSelectCityPresenter on every get(). The three constructor arguments come
 * from their providers, and the members injector then fills the remaining fields before the
 * instance is returned.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportSelectCityPresenterFactory implements Factory<AirportSelectCityPresenter> {
    private final Provider<AddressRepository> cityRepositoryProvider;
    private final MembersInjector<AirportSelectCityPresenter> presenterMembersInjector;
    private final Provider<RepositoryProxy> configRepositoryProvider;
    private final Provider<AirportSelectCityContract.View2> viewProvider;

    public AirportSelectCityPresenterFactory(MembersInjector<AirportSelectCityPresenter> presenterMembersInjector, Provider<AddressRepository> cityRepositoryProvider, Provider<AirportSelectCityContract.View2> viewProvider, Provider<RepositoryProxy> configRepositoryProvider) {
        // These asserts only check when assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert cityRepositoryProvider != null;
        this.cityRepositoryProvider = cityRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert configRepositoryProvider != null;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public AirportSelectCityPresenter get() {
        return newPresenter();
    }

    public AirportSelectCityPresenter newPresenter() {
        // MembersInjectors.injectMembers applies the injector to the new presenter and returns
        // that same instance.
        return MembersInjectors.injectMembers(this.presenterMembersInjector, new AirportSelectCityPresenter(this.cityRepositoryProvider.get(), this.viewProvider.get(), this.configRepositoryProvider.get()));
    }

    public static Factory<AirportSelectCityPresenter> create(MembersInjector<AirportSelectCityPresenter> presenterMembersInjector, Provider<AddressRepository> cityRepositoryProvider, Provider<AirportSelectCityContract.View2> viewProvider, Provider<RepositoryProxy> configRepositoryProvider) {
        return new AirportSelectCityPresenterFactory(presenterMembersInjector, cityRepositoryProvider, viewProvider, configRepositoryProvider);
    }
}
