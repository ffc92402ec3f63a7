/*
 * Fills BusTransportFragment's presenter and cache fields from two providers, calling each
 * provider's get() once per injection. injectMembers delegates to injectFragment, which rejects a
 * null fragment with a NullPointerException. The static helpers each set a single field and leave
 * the other untouched.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTransportFragment_MembersInjector implements MembersInjector<BusTransportFragment> {
    private final Provider<BusTransportPresenter> presenterProvider;
    private final Provider<SpHelper> cacheProvider;

    public BusTransportFragment_MembersInjector(Provider<BusTransportPresenter> presenterProvider, Provider<SpHelper> cacheProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider is accepted
        // here and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<BusTransportFragment> create(Provider<BusTransportPresenter> presenterProvider, Provider<SpHelper> cacheProvider) {
        return new BusTransportFragment_MembersInjector(presenterProvider, cacheProvider);
    }

    @Override
    public void injectMembers(BusTransportFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(BusTransportFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter comes from a fresh get(); with BusTransportPresenter_Factory behind
            // it, each injection gets a newly built presenter.
            instance.presenter = this.presenterProvider.get();
            instance.cache = this.cacheProvider.get();
        }
    }

    /**
     * Sets only the presenter field and performs no null check on the fragment.
     */
    public static void injectPresenter(BusTransportFragment instance, Provider<BusTransportPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectCache(BusTransportFragment instance, Provider<SpHelper> cacheProvider) {
        instance.cache = cacheProvider.get();
    }
}
