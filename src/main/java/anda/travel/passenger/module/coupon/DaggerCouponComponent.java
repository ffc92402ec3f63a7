/*
 * Dagger implementation of CouponComponent that wires the coupon presenter for one fragment. The
 * builder requires both CouponModule and AppComponent. initialize then chains the providers:
 * SpHelper and PassengersRepository come from AppComponent, the view comes from the module, and
 * CouponPresenter_Factory combines them with the presenter's members injector. inject hands the
 * fragment to a members injector that pulls a presenter from that chain.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponComponent implements CouponComponent {
  private Provider<SpHelper> mspProvider;

  private MembersInjector<CouponPresenter> presenterMembersInjector;

  private Provider<CouponContract.View2> viewProvider;

  private Provider<PassengersRepository> repositoryProvider;

  private Provider<CouponPresenter> presenterProvider;

  private MembersInjector<CouponFragment> fragmentMembersInjector;

  private DaggerCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Calls appComponent.sp() on every get. A null result fails at once with a
    // NullPointerException carrying the given message.
    this.mspProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(
            appComponent.sp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector = CouponPresenter_MembersInjector.create(mspProvider);
    this.viewProvider = CouponModule_ProvideViewFactory.create(builder.couponModule);
    this.repositoryProvider = new Factory<PassengersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengersRepository get() {
        return Preconditions.checkNotNull(
            appComponent.passengersRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters here: create captures the provider references as they are now, so each one
    // must already be assigned above.
    this.presenterProvider =
        CouponPresenter_Factory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector = CouponFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CouponFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CouponModule couponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one raises IllegalStateException at this point
     * rather than later inside a provider.
     */
    public CouponComponent build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder couponModule(CouponModule couponModule) {
      // A null module is rejected in the setter with a NullPointerException.
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
