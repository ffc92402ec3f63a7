/*
 * Fills the fragment's two injected fields from providers given at creation, either together
 * through injectMembers or one at a time through the static helpers.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.data.location.LocationManager;

public final class BusCharteredAddressFragment_MembersInjector implements dagger.MembersInjector<BusCharteredAddressFragment> {
    private final javax.inject.Provider<LocationManager> addressRepositoryProvider;

    private final javax.inject.Provider<BusCharteredAddressPresenter> presenterProvider;

    public BusCharteredAddressFragment_MembersInjector(
            javax.inject.Provider<LocationManager> addressRepositoryProvider, javax.inject.Provider<BusCharteredAddressPresenter> presenterProvider) {
        // These asserts only check for null when assertions are enabled; otherwise a null provider
        // fails later, at get.
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<BusCharteredAddressFragment> create(
            javax.inject.Provider<LocationManager> addressRepositoryProvider, javax.inject.Provider<BusCharteredAddressPresenter> presenterProvider) {
        return new BusCharteredAddressFragment_MembersInjector(addressRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BusCharteredAddressFragment instance) {
        // A null fragment is rejected before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether fragments share an instance depends on
        // the provider, not on this class.
        instance.addressRepository = addressRepositoryProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * The static helpers skip the null check on instance and set one field each.
     */
    public static void injectAddressRepository(
            BusCharteredAddressFragment instance, javax.inject.Provider<LocationManager> addressRepositoryProvider) {
        instance.addressRepository = addressRepositoryProvider.get();
    }

    public static void injectPresenter(
            BusCharteredAddressFragment instance, javax.inject.Provider<BusCharteredAddressPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
