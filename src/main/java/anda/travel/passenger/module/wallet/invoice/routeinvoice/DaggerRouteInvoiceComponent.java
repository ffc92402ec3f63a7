/*
 * Builds the object graph for the route invoice screen. A Builder collects a RouteInvoiceModule
 * and an AppComponent. initialize wires providers from them into a presenter provider, and inject
 * hands that presenter to a RouteInvoiceFragment. The SpHelper and OrderRepository come from the
 * AppComponent and the view comes from the module; the SpHelper reaches the presenter through its
 * members injector, while the view and repository feed its factory.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class DaggerRouteInvoiceComponent implements RouteInvoiceComponent {
    private Provider<SpHelper> preferencesProvider;

    private MembersInjector<RouteInvoicePresenter> presenterMembersInjector;

    private Provider<RouteInvoiceContract.View2> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<RouteInvoicePresenter> presenterProvider;

    private MembersInjector<RouteInvoiceFragment> fragmentMembersInjector;

    private DaggerRouteInvoiceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before the one that takes it is created. The chain
     * runs preferences, presenter injector, view, repository, presenter, then fragment injector;
     * moving a line above its inputs would hand null to the later create call.
     */
    private void initialize(final Builder builder) {

        // Reads sp() from the AppComponent on each get(). A null return throws a
        // NullPointerException with this message instead of passing null on.
        this.preferencesProvider = new Factory<SpHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterMembersInjector = RouteInvoicePresenter_MembersInjector.create(preferencesProvider);

        this.viewProvider = RouteInvoiceModule_ProvideViewFactory.create(builder.module);

        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Takes the members injector alongside the view and repository providers, so the SpHelper
        // wiring goes with presenter creation.
        this.presenterProvider = RouteInvoicePresenter_Factory.create(presenterMembersInjector, viewProvider, orderRepositoryProvider);

        this.fragmentMembersInjector = RouteInvoiceFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RouteInvoiceFragment mRouteFragment) {
        fragmentMembersInjector.injectMembers(mRouteFragment);
    }

    public static final class Builder {
        private RouteInvoiceModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; calling build before module(...) and appComponent(...) throws
         * IllegalStateException naming the missing type.
         */
        public RouteInvoiceComponent build() {
            if (module == null) {
                throw new IllegalStateException(RouteInvoiceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRouteInvoiceComponent(this);
        }

        /**
         * Null is already rejected here with a NullPointerException, so build's null checks only
         * catch a setter that was never called.
         */
        public Builder module(RouteInvoiceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
