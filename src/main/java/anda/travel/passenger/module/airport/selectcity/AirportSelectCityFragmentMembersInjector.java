/*
 * Fills the fragment's presenter and locationRepository fields from the providers given at
 * creation. injectMembers delegates to injectFragment, and the static helpers each set one field
 * from a provider passed in.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportSelectCityFragmentMembersInjector implements MembersInjector<AirportSelectCityFragment> {
    private final Provider<LocationManager> locationRepositoryProvider;
    private final Provider<AirportSelectCityPresenter> presenterProvider;

    public AirportSelectCityFragmentMembersInjector(Provider<AirportSelectCityPresenter> presenterProvider, Provider<LocationManager> locationRepositoryProvider) {
        // The asserts only check when assertions are enabled, so null providers otherwise fail
        // later, at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public void injectMembers(AirportSelectCityFragment airportSelectCityFragment) {
        injectFragment(airportSelectCityFragment);
    }

    public static MembersInjector<AirportSelectCityFragment> create(Provider<AirportSelectCityPresenter> presenterProvider, Provider<LocationManager> locationRepositoryProvider) {
        return new AirportSelectCityFragmentMembersInjector(presenterProvider, locationRepositoryProvider);
    }

    public void injectFragment(AirportSelectCityFragment instance) {
        // A null target is rejected before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is requested first, then the location manager.
        instance.presenter = this.presenterProvider.get();
        instance.locationRepository = this.locationRepositoryProvider.get();
    }

    /**
     * Unlike injectFragment, these static helpers do not check the instance for null.
     */
    public static void injectPresenter(AirportSelectCityFragment instance, Provider<AirportSelectCityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectLocationRepository(AirportSelectCityFragment instance, Provider<LocationManager> locationRepositoryProvider) {
        instance.locationRepository = locationRepositoryProvider.get();
    }
}
