/*
 * Builds SelectAddressPresenter on demand. Each get call takes a value from every Provider and
 * passes the four dependencies to the constructor in this order: location manager, user
 * repository, address repository, view. It then runs the members injector on the new instance
 * before returning it. create is a static shortcut to the constructor, which only checks and
 * stores the providers.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
    private final MembersInjector<SelectAddressPresenter> membersInjector;

    private final Provider<LocationManager> addressRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AddressRepository> historyRepositoryProvider;

    private final Provider<SelectAddressContract.SelectAddressContractView> viewProvider;

    public SelectAddressPresenter_Factory(MembersInjector<SelectAddressPresenter> membersInjector, Provider<LocationManager> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AddressRepository> historyRepositoryProvider, Provider<SelectAddressContract.SelectAddressContractView> viewProvider) {
        // These checks use assert, so they run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert historyRepositoryProvider != null;
        this.historyRepositoryProvider = historyRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectAddressPresenter get() {
        // Nothing is cached, so every get call returns a new presenter with freshly provided
        // dependencies.
        return MembersInjectors.injectMembers(membersInjector, new SelectAddressPresenter(addressRepositoryProvider.get(), userRepositoryProvider.get(), historyRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<SelectAddressPresenter> create(MembersInjector<SelectAddressPresenter> membersInjector, Provider<LocationManager> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AddressRepository> historyRepositoryProvider, Provider<SelectAddressContract.SelectAddressContractView> viewProvider) {
        return new SelectAddressPresenter_Factory(membersInjector, addressRepositoryProvider, userRepositoryProvider, historyRepositoryProvider, viewProvider);
    }
}
