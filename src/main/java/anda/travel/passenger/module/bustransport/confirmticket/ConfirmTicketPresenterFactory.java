/*
 * Dagger factory that builds a new presenter on each get(). It pulls the view and both
 * repositories from their providers and passes them to the constructor. It then runs the members
 * injector, which sets the field-injected helpers on the finished instance. Field injection can
 * only follow construction, because the injector needs the object to write into.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConfirmTicketPresenterFactory implements Factory<ConfirmTicketPresenterImpl> {
    private final MembersInjector<ConfirmTicketPresenterImpl> presenterMembersInjector;
    private final Provider<ConfirmTicketContract.ConfirmTicketView> viewProvider;
    private final Provider<BusRepository> busRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ConfirmTicketPresenterFactory(MembersInjector<ConfirmTicketPresenterImpl> presenterMembersInjector, Provider<ConfirmTicketContract.ConfirmTicketView> viewProvider, Provider<BusRepository> busRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, at get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert busRepositoryProvider != null;
        this.busRepositoryProvider = busRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ConfirmTicketPresenterImpl get() {
        // Nothing is cached, so two get() calls yield two distinct presenters, each built from
        // freshly requested view and repository instances.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new ConfirmTicketPresenterImpl(viewProvider.get(), busRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static entry point the component uses to wire this factory; it only forwards to the
     * constructor.
     */
    public static Factory<ConfirmTicketPresenterImpl> create(MembersInjector<ConfirmTicketPresenterImpl> presenterMembersInjector, Provider<ConfirmTicketContract.ConfirmTicketView> viewProvider, Provider<BusRepository> busRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new ConfirmTicketPresenterFactory(presenterMembersInjector, viewProvider, busRepositoryProvider, userRepositoryProvider);
    }
}
