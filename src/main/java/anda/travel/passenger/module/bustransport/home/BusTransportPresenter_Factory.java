/*
 * Builds a new BusTransportPresenter on each get(). It pulls the view, location manager, bus
 * repository and address repository from their providers and calls the constructor. It then runs
 * the members injector on the same instance so the inherited fields are filled as well. create is
 * a static shortcut for the constructor.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusTransportPresenter_Factory implements Factory<BusTransportPresenter> {
    /**
     * Fills the fields BusTransportPresenter inherits from BasePresenter after construction.
     */
    private final MembersInjector<BusTransportPresenter> membersInjector;
    private final Provider<BusTransportContract.View2> viewProvider;
    private final Provider<LocationManager> locationProvider;
    private final Provider<BusRepository> busRepositoryProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;

    public BusTransportPresenter_Factory(MembersInjector<BusTransportPresenter> membersInjector, Provider<BusTransportContract.View2> viewProvider, Provider<LocationManager> locationProvider, Provider<BusRepository> busRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider passes and
        // fails on the first get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert viewProvider != null;

        this.viewProvider = viewProvider;
        assert locationProvider != null;

        this.locationProvider = locationProvider;
        assert busRepositoryProvider != null;

        this.busRepositoryProvider = busRepositoryProvider;
        assert addressRepositoryProvider != null;

        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public BusTransportPresenter get() {
        // Constructor injection comes first, then field injection on that same object, and
        // MembersInjectors.injectMembers returns it. Nothing is cached, so each call yields a new
        // presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new BusTransportPresenter(this.viewProvider.get(), this.locationProvider.get(), this.busRepositoryProvider.get(), this.addressRepositoryProvider.get()));
    }

    public static Factory<BusTransportPresenter> create(MembersInjector<BusTransportPresenter> membersInjector, Provider<BusTransportContract.View2> viewProvider, Provider<LocationManager> locationProvider, Provider<BusRepository> busRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
        return new BusTransportPresenter_Factory(membersInjector, viewProvider, locationProvider, busRepositoryProvider, addressRepositoryProvider);
    }
}
