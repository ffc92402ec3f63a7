/*
 * Wires RedeemCouponFragment from a RedeemCouponModule and an AppComponent, which the builder
 * collects and initialize turns into a chain of providers. SpHelper and UserRepository come from
 * the AppComponent through small Factory adapters, and the view comes from the module. The
 * module's presenter factory takes those inputs plus a members injector for the presenter's
 * SpHelper field. inject hands the fragment to a members injector that sets its presenter from
 * that chain. build throws unless both inputs were set.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRedeemCouponComponent implements RedeemCouponComponent {
  /**
   * All providers are created once in initialize, and their order there matters because each one
   * is passed into the next.
   */
  private Provider<SpHelper> spHelperProvider;
  private MembersInjector<RedeemCouponPresenter> redeemCouponPresenterMembersInjector;
  private Provider<RedeemCouponContract.View2> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<RedeemCouponPresenter> presenterFactoryProvider;
  private MembersInjector<RedeemCouponFragment> fragmentMembersInjector;

  private DaggerRedeemCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.spHelperProvider =
        new Factory<SpHelper>() {
          // The AppComponent is captured when initialize runs, and each get call asks it again.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            // A null from AppComponent.sp() becomes a NullPointerException with this message when
            // get is called, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.redeemCouponPresenterMembersInjector =
        RedeemCouponPresenter_MembersInjector.create(spHelperProvider);
    // The view comes from the module instance given to the builder; the fragment's onAttach passes
    // itself into that module.
    this.viewProvider = RedeemCouponModule_ProvideViewFactory.create(builder.redeemCouponModule);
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
    // The presenter factory receives the view provider, the repository provider and the presenter
    // members injector built just above.
    this.presenterFactoryProvider =
        RedeemCouponModule_ProvidePresenterFactory.create(
            redeemCouponPresenterMembersInjector, viewProvider, userRepositoryProvider);
    this.fragmentMembersInjector =
        RedeemCouponFragment_MembersInjector.create(presenterFactoryProvider);
  }

  @Override
  public void inject(RedeemCouponFragment fragment) {
    // Sets the fragment's presenter field through the injector built in initialize.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RedeemCouponModule redeemCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    public RedeemCouponComponent build() {
      // Checking both inputs here reports a missing one by class name at build time instead of as
      // a failure inside a provider later.
      if (redeemCouponModule == null) {
        throw new IllegalStateException(
            RedeemCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedeemCouponComponent(this);
    }

    public Builder redeemCouponModule(RedeemCouponModule redeemCouponModule) {
      // checkNotNull rejects a null module at once instead of deferring the failure to build.
      this.redeemCouponModule = Preconditions.checkNotNull(redeemCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull makes passing a null AppComponent throw immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
