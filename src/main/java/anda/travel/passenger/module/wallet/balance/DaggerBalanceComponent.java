/*
 * Implements BalanceComponent by wiring providers from the builder's AppComponent and
 * BalanceModule into a chain that ends in the fragment injector. SpHelper feeds the presenter's
 * members injector; that injector, the module's view and the UserRepository feed the presenter
 * provider; the presenter provider feeds the fragment injector. The builder must receive both
 * dependencies before build, and inject then just runs the fragment injector.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBalanceComponent implements BalanceComponent {
    private Provider<SpHelper> sharedPrefsProvider;

    private MembersInjector<BalanceDetailPresenter> presenterInjector;

    private Provider<BalanceContractView> viewProvider;

    private Provider<UserRepository> repositoryProvider;

    private Provider<BalanceDetailPresenter> presenterProvider;

    private MembersInjector<BalanceDetailFragment> fragmentInjector;

    private DaggerBalanceComponent(DaggerBalanceComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerBalanceComponentBuilder builder() {
        return new DaggerBalanceComponentBuilder();
    }

    /**
     * The assignments must stay in this order, since each create call captures providers assigned
     * on the lines above it; moving one down would pass null.
     */
    private void initialize(final DaggerBalanceComponentBuilder builder) {
        // Each get calls appComponent.sp() again and throws NullPointerException with the given
        // message if it returns null.
        this.sharedPrefsProvider = new Factory<SpHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.sp(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.presenterInjector = BalanceDetailPresenter_MembersInjector.create(sharedPrefsProvider);
        this.viewProvider = BalanceModule_ProvideViewFactory.create(builder.balanceModule);
        // Same pattern as the SpHelper provider, reading appComponent.userRepository() on every
        // get.
        this.repositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method"
                );
            }
        };
        this.presenterProvider = BalanceDetailPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);
        this.fragmentInjector = BalanceDetailFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BalanceDetailFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class DaggerBalanceComponentBuilder {
        private BalanceModule balanceModule;

        private AppComponent appComponent;

        private DaggerBalanceComponentBuilder() {
        }

        public BalanceComponent build() {
            // Both checks throw IllegalStateException naming the missing type, e.g. calling build
            // without balanceModule fails before any provider is created.
            if (balanceModule == null) {
                throw new IllegalStateException(BalanceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBalanceComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build's checks only catch a setter
         * that was never called.
         */
        public DaggerBalanceComponentBuilder balanceModule(BalanceModule balanceModule) {
            this.balanceModule = Preconditions.checkNotNull(balanceModule);
            return this;
        }

        public DaggerBalanceComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
