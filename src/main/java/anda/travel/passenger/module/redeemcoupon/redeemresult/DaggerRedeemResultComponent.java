/*
 * Wires up the redeem result screen. The builder takes a ContractModule holding the view and the
 * app-wide AppComponent, and initialize chains providers from them. inject then gives the fragment
 * a presenter built from the view, the user repository and the shared-preferences helper.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRedeemResultComponent implements RedeemResultComponent {

    private MembersInjector<RedeemResultFragment> fragmentMembersInjector;
    private Provider<RedeemResultPresenter> presenterProvider;
    private MembersInjector<RedeemResultPresenter> presenterMembersInjector;
    private Provider<RedeemResultContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SpHelper> sharedPreferencesProvider;

    private DaggerRedeemResultComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each provider is created before the one that uses it. The
     * presenter injector needs the preferences provider, and the presenter provider needs that
     * injector plus the view and repository providers. The fragment injector needs the presenter
     * provider, so reordering these steps would pass null fields along.
     */
    private void initialize(final Builder builder) {

        // Each get() asks the AppComponent again, and throws a NullPointerException with this
        // message if the answer is null.
        this.sharedPreferencesProvider =
                new Factory<SpHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SpHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.sp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterMembersInjector =
                RedeemResultPresenter_MembersInjector.create(sharedPreferencesProvider);

        this.viewProvider = ContractModule_ViewFactory.create(builder.contractModule);

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider =
                RedeemResultPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, userRepositoryProvider);

        this.fragmentMembersInjector =
                RedeemResultFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RedeemResultFragment fragment) {
        // Sets the fragment's presenter field; the fragment calls this from onAttach.
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two dependencies; the private constructor makes builder() the only way to
     * create one.
     */
    public static final class Builder {
        private ContractModule contractModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required, and a missing one throws IllegalStateException naming its
         * class. The setters already reject null arguments, so build only ever sees fully supplied
         * input.
         */
        public RedeemResultComponent build() {
            if (contractModule == null) {
                throw new IllegalStateException(ContractModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRedeemResultComponent(this);
        }

        public Builder contractModule(ContractModule contractModule) {
            this.contractModule = Preconditions.checkNotNull(contractModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
