package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.data.location.LocationManager;

public final class BusCharteredAddressFragment_MembersInjector implements a.e<BusCharteredAddressFragment> {
    private final javax.b.c<LocationManager> addressRepositoryProvider;

    private final javax.b.c<BusCharteredAddressPresenter> presenterProvider;

    public BusCharteredAddressFragment_MembersInjector(
            javax.b.c<LocationManager> addressRepositoryProvider, javax.b.c<BusCharteredAddressPresenter> presenterProvider) {
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.e<BusCharteredAddressFragment> create(
            javax.b.c<LocationManager> addressRepositoryProvider, javax.b.c<BusCharteredAddressPresenter> presenterProvider) {
        return new BusCharteredAddressFragment_MembersInjector(addressRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BusCharteredAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.addressRepository = addressRepositoryProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * These static helpers set one field each and do not check the instance for null.
     */
    public static void injectAddressRepository(
            BusCharteredAddressFragment instance, javax.b.c<LocationManager> addressRepositoryProvider) {
        instance.addressRepository = addressRepositoryProvider.get();
    }

    public static void injectPresenter(
            BusCharteredAddressFragment instance, javax.b.c<BusCharteredAddressPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
