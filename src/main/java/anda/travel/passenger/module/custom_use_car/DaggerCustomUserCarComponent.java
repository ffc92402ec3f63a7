/*
 * Builds the object graph for the custom car-use screen. Its Builder requires both the module and
 * AppComponent. initialize then wires the providers in dependency order: preferences, presenter
 * field injector, view, repository, presenter factory and fragment injector. inject runs the
 * fragment injector, which creates the presenter through that chain.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomUserCarComponent
        implements CustomUserCarComponent {
    private Provider<SpHelper> preferenceStoreProvider;

    private MembersInjector<CustomUserCarPresenter> presenterMembersInjector;

    private Provider<CustomUserCarContract.View2> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<CustomUserCarPresenter> presenterProvider;

    private MembersInjector<CustomUserCarFragment> fragmentInjector;

    private DaggerCustomUserCarComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters, because each assignment reads providers set earlier in this method;
     * moving one up would pass null into a create call.
     */
    private void initialize(final Builder builder) {

        // Reads the preferences from AppComponent's sp method on every get, and throws if it
        // returns null.
        this.preferenceStoreProvider = new Factory<SpHelper>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        component.sp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterMembersInjector =
                CustomUserCarPresenter_MembersInjector.create(preferenceStoreProvider);

        this.viewProvider = CustomUserCarModule_ProvideViewFactory.create(builder.module);

        // Reads the repository from AppComponent on each get, so every new presenter receives
        // whatever the app component returns at that time.
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        component.orderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                CustomUserCarPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, orderRepositoryProvider);

        // The same preferenceStoreProvider feeds both the fragment's field and the presenter's
        // fields.
        this.fragmentInjector =
                CustomUserCarFragment_MembersInjector.create(
                        presenterProvider, preferenceStoreProvider);
    }

    @Override
    public void inject(CustomUserCarFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CustomUserCarModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs must have been set beforehand; a missing one throws an IllegalStateException
         * naming the absent type.
         */
        public CustomUserCarComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        CustomUserCarModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCustomUserCarComponent(this);
        }

        /**
         * A null argument is rejected here, at the setter, before build is ever called.
         */
        public Builder module(CustomUserCarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
