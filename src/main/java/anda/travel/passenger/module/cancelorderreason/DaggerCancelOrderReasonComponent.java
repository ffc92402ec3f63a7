/*
 * Dagger component implementation that wires the cancel-reason screen. build() checks that both
 * the module and the AppComponent were supplied. initialize() then creates providers in dependency
 * order: preferences, the presenter's members injector, the view from the module, the two
 * repositories from AppComponent, the presenter factory that takes all of those, and finally the
 * fragment injector, which needs the presenter. inject() only runs that last injector.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {
    /**
     * Each provider field is set once, in initialize(), and kept for the component's lifetime.
     */
    private Provider<SpHelper> preferencesProvider;

    private MembersInjector<CancelOrderReasonPresenter> presenterInjector;

    private Provider<CancelOrderReasonContract.View2> viewProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<CancelOrderReasonPresenter> presenterProvider;

    private MembersInjector<CancelOrderReasonFragment> fragmentInjector;

    private DaggerCancelOrderReasonComponent(Builder builder) {
        assert builder != null;
        // initialize runs in the constructor, so every provider is ready before inject can be
        // called.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Asks AppComponent again on every get(); checkNotNull turns a null from AppComponent into
        // an immediate NullPointerException carrying this message.
        this.preferencesProvider =
                new Factory<SpHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SpHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.sp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must exist before presenterProvider, which receives it as its first argument.
        this.presenterInjector = CancelOrderReasonPresenter_MembersInjector.create(preferencesProvider);

        // The view comes from the module, which the fragment constructs around itself in onAttach.
        this.viewProvider = CancelOrderReasonViewFactory.create(builder.module);

        // Same pattern as the preferences provider: it reads orderRepository() from AppComponent
        // on each get and rejects null.
        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.orderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.tagRepositoryProvider =
                new Factory<TagRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TagRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.tagRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Built after all four inputs it takes as arguments.
        this.presenterProvider =
                CancelOrderReasonPresenterFactory.create(
                        presenterInjector, viewProvider, orderRepositoryProvider, tagRepositoryProvider);

        // Created last because it depends on presenterProvider.
        this.fragmentInjector = CancelOrderReasonFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CancelOrderReasonFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CancelOrderReasonModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module or AppComponent fails here, with the class name in the message, rather
         * than as a null inside a provider later.
         */
        public CancelOrderReasonComponent build() {
            if (module == null) {
                throw new IllegalStateException(CancelOrderReasonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCancelOrderReasonComponent(this);
        }

        public Builder module(CancelOrderReasonModule module) {
            // checkNotNull rejects null when the value is set, so build's checks only catch a
            // setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
