/*
 * Dagger members injector that sets the confirmation fragment's presenter field from a provider,
 * plus a static helper that sets the same field from any given provider.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmTicketFragmentMembersInjector implements MembersInjector<ConfirmTicketFragment> {
    private final Provider<ConfirmTicketPresenterImpl> presenterProvider;

    public ConfirmTicketFragmentMembersInjector(Provider<ConfirmTicketPresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfirmTicketFragment> create(Provider<ConfirmTicketPresenterImpl> presenterProvider) {
        return new ConfirmTicketFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmTicketFragment instance) {
        // A null target is rejected with an explicit message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether fragments share a presenter
        // depends on the provider and not on this class.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(ConfirmTicketFragment instance, Provider<ConfirmTicketPresenterImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
