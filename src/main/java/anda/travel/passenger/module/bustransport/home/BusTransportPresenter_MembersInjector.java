/*
 * Completes a constructed BusTransportPresenter by passing the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP, which fills the inherited field; the presenter itself
 * declares no injected fields.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusTransportPresenter_MembersInjector implements MembersInjector<BusTransportPresenter> {
    private final Provider<SpHelper> cacheProvider;

    public BusTransportPresenter_MembersInjector(Provider<SpHelper> cacheProvider) {
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<BusTransportPresenter> create(Provider<SpHelper> cacheProvider) {
        return new BusTransportPresenter_MembersInjector(cacheProvider);
    }

    @Override
    public void injectMembers(BusTransportPresenter instance) {
        // A null presenter fails with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectMSP(instance, this.cacheProvider);
        }
    }
}
