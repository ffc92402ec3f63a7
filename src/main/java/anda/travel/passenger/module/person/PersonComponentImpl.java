/*
 * Builds the person screen's object graph. A Builder takes PersonModule and AppComponent,
 * initialize chains providers from them, and inject hands a PersonFragment its presenter. The
 * providers are created once per component, but each get() call asks AppComponent afresh for
 * SpHelper and UserRepository, so nothing is cached here.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonComponentImpl implements PersonComponent {
    private MembersInjector<PersonPresenter> presenterInjector;

    private Provider<PersonContract.View> personViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PersonPresenter> presenterProvider;

    private MembersInjector<PersonFragment> fragmentInjector;

    private Provider<SpHelper> sp;

    private PersonComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call takes providers built on earlier lines: sp comes
     * before presenterInjector, and presenterInjector, personViewProvider and
     * userRepositoryProvider come before presenterProvider, which fragmentInjector needs last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Captures appComponent when initialize runs; a null from appComponent.sp() makes get()
        // throw NullPointerException with the message below rather than pass null on.
        this.sp = new Factory<SpHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.sp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterInjector = PersonPresenterMembersInjector.create(sp);

        this.personViewProvider = PersonViewFactory.create(builder.personModule);

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterProvider =
                PresenterFactory.create(presenterInjector, personViewProvider, userRepositoryProvider);

        this.fragmentInjector = PersonFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PersonFragment fragment) {
        // Writes a presenter taken from presenterProvider into the fragment's presenter field; a
        // null fragment throws NullPointerException.
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private PersonModule personModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both inputs are required: a missing one throws IllegalStateException naming its class,
         * and the setters reject null with NullPointerException, so a built component never holds
         * a null input.
         */
        public PersonComponent build() {
            if (personModule == null) {
                throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PersonComponentImpl(this);
        }

        public Builder personModule(PersonModule personModule) {
            this.personModule = Preconditions.checkNotNull(personModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
