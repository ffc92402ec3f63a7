/*
 * Creates presenters for the graph. Each get() reads the address repository, view and config
 * repository from their providers, constructs a SelectCityPresenter and runs the members injector
 * on it before returning it. Nothing is cached, so every call yields a new presenter.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
    private final MembersInjector<SelectCityPresenter> membersInjector;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<SelectCityContract.View2> viewProvider;

    private final Provider<RepositoryProxy> configRepositoryProvider;

    @Override
    public SelectCityPresenter get() {
        return createPresenter();
    }

    public SelectCityPresenter_Factory(
            MembersInjector<SelectCityPresenter> membersInjector,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<SelectCityContract.View2> viewProvider,
            Provider<RepositoryProxy> configRepositoryProvider) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider
        // fails later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert configRepositoryProvider != null;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public SelectCityPresenter createPresenter() {
        // Constructor arguments are fetched in parameter order, and field injection runs only
        // after construction, so the constructor cannot rely on the injected preferences.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SelectCityPresenter(
                        addressRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
    }

    /**
     * Static entry point used by the component; it is equivalent to calling the constructor.
     */
    public static Factory<SelectCityPresenter> create(
            MembersInjector<SelectCityPresenter> membersInjector,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<SelectCityContract.View2> viewProvider,
            Provider<RepositoryProxy> configRepositoryProvider) {
        return new SelectCityPresenter_Factory(
                membersInjector, addressRepositoryProvider, viewProvider, configRepositoryProvider);
    }
}
