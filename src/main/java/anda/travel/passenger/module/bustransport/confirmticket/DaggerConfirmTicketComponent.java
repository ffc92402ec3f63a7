/*
 * Wires the object graph for the ticket confirmation screen. The builder collects a
 * ConfirmTicketModule and an AppComponent, and initialize turns them into providers. inject then
 * hands a fragment to the fragment members injector, which asks the presenter factory for a new
 * presenter. The preference helper, business manager and both repositories are read from the
 * AppComponent on every provider call, while the view comes from the module.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerConfirmTicketComponent implements ConfirmTicketComponent {
    private Provider<SpHelper> spHelperProvider;
    private Provider<BusinessManager> businessManagerProvider;
    private MembersInjector<ConfirmTicketPresenterImpl> presenterMembersInjector;
    private Provider<ConfirmTicketContract.ConfirmTicketView> viewProvider;
    private Provider<BusRepository> busRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfirmTicketPresenterImpl> presenterProvider;
    private MembersInjector<ConfirmTicketFragment> fragmentMembersInjector;

    private DaggerConfirmTicketComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are built in dependency order, each passed into the next as soon as it exists.
     * Moving a line above a provider it uses would hand a still-null field to a factory and break
     * injection.
     */
    private void initialize(final Builder builder) {

        // Each anonymous factory captures builder.appComponent once, at initialization, and calls
        // the component method on every get(). A null return fails in checkNotNull instead of
        // reaching the presenter.
        this.spHelperProvider = new Factory<SpHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.businessManagerProvider = new Factory<BusinessManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BusinessManager get() {
                return Preconditions.checkNotNull(
                        appComponent.businessManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs both helper providers built above, which is why it comes after them.
        this.presenterMembersInjector =
                ConfirmTicketPresenterMembersInjector.create(spHelperProvider, businessManagerProvider);

        this.viewProvider = ConfirmTicketModule_GetBusTransportRouteContractViewFactory.create(builder.confirmTicketModule);

        this.busRepositoryProvider = new Factory<BusRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BusRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.busTransportRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every get() on this provider constructs a new presenter, so each injected fragment
        // receives its own instance.
        this.presenterProvider = ConfirmTicketPresenterFactory.create(
                presenterMembersInjector, viewProvider, busRepositoryProvider, userRepositoryProvider);

        this.fragmentMembersInjector =
                ConfirmTicketFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ConfirmTicketFragment confirmTicketFragment) {
        // Only the presenter field is set, so the fragment must be injected before it touches
        // presenter.
        fragmentMembersInjector.injectMembers(confirmTicketFragment);
    }

    public static final class Builder {
        private ConfirmTicketModule confirmTicketModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; a missing one throws IllegalStateException naming its type, so
         * the component is never built half-configured.
         */
        public ConfirmTicketComponent build() {
            if (confirmTicketModule == null) {
                throw new IllegalStateException(ConfirmTicketModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerConfirmTicketComponent(this);
        }

        public Builder setModule(ConfirmTicketModule module) {
            // checkNotNull rejects null at once, so build never sees a module that was explicitly
            // set to null.
            this.confirmTicketModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
