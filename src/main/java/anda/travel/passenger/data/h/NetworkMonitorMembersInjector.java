/*
 * Fills the spHelper field of a LogRecordRepository with a value from a Provider<SpHelper>, in the
 * shape of a Dagger MembersInjector. create wraps the constructor, and injectMembers delegates to
 * injectNetworkMonitor, which throws NullPointerException for a null target before it assigns
 * anything.
 */
package anda.travel.passenger.data.h;

import dagger.MembersInjector;

import javax.inject.Provider;

import anda.travel.utils.SpHelper;

/**
 * Injector
 */

public final class NetworkMonitorMembersInjector implements MembersInjector<LogRecordRepository> {
    private final Provider<SpHelper> utilsProvider;

    @Override
    public void injectMembers(LogRecordRepository instance) {
        injectNetworkMonitor(instance);
    }

    public NetworkMonitorMembersInjector(Provider<SpHelper> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<LogRecordRepository> create(Provider<SpHelper> utilsProvider) {
        return new NetworkMonitorMembersInjector(utilsProvider);
    }

    public void injectNetworkMonitor(LogRecordRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.spHelper = utilsProvider.get();
        }
    }

    /**
     * Static form that takes the provider as an argument, for callers without an injector
     * instance; get() is called again on every use.
     */
    public static void injectUtils(LogRecordRepository instance, Provider<SpHelper> utilsProvider) {
        instance.spHelper = utilsProvider.get();
    }
}
