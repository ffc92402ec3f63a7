/*
 * Dagger members injector for the presenter's field-injected dependencies. It first sets the base
 * presenter's preference helper through the base class injector. It then fills accountManager and
 * businessManager on the same instance. The static inject methods each set one field from a given
 * provider.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmTicketPresenterMembersInjector implements MembersInjector<ConfirmTicketPresenterImpl> {
    private final Provider<SpHelper> spHelperProvider;
    private final Provider<BusinessManager> businessManagerProvider;

    public ConfirmTicketPresenterMembersInjector(Provider<SpHelper> spHelperProvider, Provider<BusinessManager> businessManagerProvider) {
        assert spHelperProvider != null;
        this.spHelperProvider = spHelperProvider;
        assert businessManagerProvider != null;
        this.businessManagerProvider = businessManagerProvider;
    }

    public static MembersInjector<ConfirmTicketPresenterImpl> create(Provider<SpHelper> spHelperProvider, Provider<BusinessManager> businessManagerProvider) {
        return new ConfirmTicketPresenterMembersInjector(spHelperProvider, businessManagerProvider);
    }

    @Override
    public void injectMembers(ConfirmTicketPresenterImpl instance) {
        // A null target fails at once with a clear message instead of an exception on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are injected first. spHelperProvider is then asked again for
        // accountManager, so the two fields hold whatever each separate get() call returned.
        BasePresenter_MembersInjector.injectMSP(instance, spHelperProvider);
        instance.accountManager = spHelperProvider.get();
        instance.businessManager = businessManagerProvider.get();
    }

    public static void injectAccountManager(ConfirmTicketPresenterImpl instance, Provider<SpHelper> accountManagerProvider) {
        instance.accountManager = accountManagerProvider.get();
    }

    public static void injectBusinessManager(ConfirmTicketPresenterImpl instance, Provider<BusinessManager> businessManagerProvider) {
        instance.businessManager = businessManagerProvider.get();
    }
}
