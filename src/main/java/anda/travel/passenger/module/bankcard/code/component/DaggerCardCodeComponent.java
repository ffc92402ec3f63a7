/*
 * Builds the object graph for the card code screen. The builder collects a CardCodeModule and an
 * AppComponent, the constructor wires every provider once in initialize, and inject then fills a
 * CardCodeActivity. Repositories and SpHelper are fetched from AppComponent through small
 * factories, while the view comes from the module. These providers and a presenter members
 * injector feed the CardCodePresenter factory. The activity injector is built last because it
 * needs the log record, SpHelper and presenter providers already in place.
 */
package anda.travel.passenger.module.bankcard.code.component;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.bankcard.code.CardCodeActivityMembersInjector;
import anda.travel.passenger.module.bankcard.code.CardCodeContract;
import anda.travel.passenger.module.bankcard.code.CardCodePresenter;
import anda.travel.passenger.module.bankcard.code.CardCodePresenter_Factory;
import anda.travel.passenger.module.bankcard.code.CardCodePresenterMembersInjector;
import anda.travel.utils.SpHelper;

public final class DaggerCardCodeComponent implements CardCodeComponent {
    private javax.inject.Provider<CardCodePresenter> presenterProvider;
    private MembersInjector<CardCodeActivity> activityMembersInjector;
    private MembersInjector<CardCodePresenter> presenterMembersInjector;
    private javax.inject.Provider<SpHelper> spProvider;
    private javax.inject.Provider<CardCodeContract.View2> viewProvider;
    private javax.inject.Provider<UserRepository> userRepositoryProvider;
    private javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider;

    /**
     * Private so instances only come from Builder.build, which has already rejected missing
     * inputs; the assert runs only when JVM assertions are enabled.
     */
    private DaggerCardCodeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each factory keeps its own copy of the AppComponent taken from the builder and asks it
        // again on every get, with no caching here; a null answer becomes a NullPointerException
        // carrying the message below.
        this.logRecordRepositoryProvider =
                new dagger.internal.Factory<LogRecordRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public LogRecordRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.logRecordRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.spProvider =
                new dagger.internal.Factory<SpHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SpHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.sp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after spProvider is assigned, since that field is read here and would still be
        // null before.
        this.presenterMembersInjector = CardCodePresenterMembersInjector.create(spProvider);

        this.viewProvider = CardCodeModule_ProvideViewFactory.create(builder.module);

        this.userRepositoryProvider =
                new dagger.internal.Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines the presenter members injector with the view and user repository providers, so
        // all three must already be assigned above.
        this.presenterProvider = CardCodePresenter_Factory.create(presenterMembersInjector, viewProvider, userRepositoryProvider);

        this.activityMembersInjector =
                CardCodeActivityMembersInjector.create(
                        logRecordRepositoryProvider, spProvider, presenterProvider);
    }

    @Override
    public void inject(CardCodeActivity activity) {
        // Delegates entirely to the activity injector built in initialize, which the private
        // constructor always finishes before an instance is returned.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private CardCodeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory: a missing module or AppComponent throws IllegalStateException
         * naming the missing class, instead of failing later inside a provider.
         */
        public CardCodeComponent build() {
            if (module == null) {
                throw new IllegalStateException(CardCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCardCodeComponent(this);
        }

        public Builder setModule(CardCodeModule module) {
            // Null is rejected here with a NullPointerException, so build only sees null when this
            // setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
