/*
 * Implements Dagger's MembersInjector for BusSelectCityFragment, filling its injected
 * LocationManager field from a provider on each injectMembers call.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusSelectCityFragmentMembersInjector implements MembersInjector<BusSelectCityFragment> {
    private final Provider<LocationManager> cityRepositoryProvider;

    public BusSelectCityFragmentMembersInjector(Provider<LocationManager> cityRepositoryProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider fails
        // later, on the first injection.
        assert cityRepositoryProvider != null;
        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    public static MembersInjector<BusSelectCityFragment> create(Provider<LocationManager> cityRepositoryProvider) {
        return new BusSelectCityFragmentMembersInjector(cityRepositoryProvider);
    }

    public void injectMembers(BusSelectCityFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls get() fresh on each injection; whether it returns the same LocationManager is
            // up to the provider.
            instance.cityRepository = this.cityRepositoryProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this skips the null check on instance.
     */
    public static void injectCityRepository(BusSelectCityFragment instance, Provider<LocationManager> cityRepositoryProvider) {
        instance.cityRepository = cityRepositoryProvider.get();
    }
}
