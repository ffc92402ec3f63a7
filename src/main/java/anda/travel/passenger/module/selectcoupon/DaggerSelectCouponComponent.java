/*
 * Wires the coupon-selection screen's object graph: a Builder collects a SelectCouponModule and an
 * AppComponent, and initialize turns them into a chain of providers that ends in a presenter set
 * on the fragment. SpHelper and the passengers repository are pulled from AppComponent, and the
 * view comes from the module. The module's presenter factory combines these with a members
 * injector for the presenter's base-class field. All providers are created once in initialize, so
 * each inject call reuses that chain and calls the presenter factory again.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private MembersInjector<SelectCouponPresenter> presenterMembersInjector;
  private Provider<SelectCouponPresenter> presenterProvider;
  private MembersInjector<SelectCouponFragment> fragmentMembersInjector;
  private Provider<SelectCouponContract.View2> viewProvider;
  private Provider<PassengersRepository> repositoryProvider;
  private Provider<SpHelper> sharedPrefsProvider;

  private DaggerSelectCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() asks AppComponent for the SpHelper anew, and a null result fails with
    // NullPointerException instead of reaching the presenter.
    this.sharedPrefsProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Presenter member injection needs only SpHelper, so it depends on sharedPrefsProvider alone.
    this.presenterMembersInjector = SelectCouponPresenter_MembersInjector.create(sharedPrefsProvider);
    this.viewProvider = SelectCouponModule_ProvideViewFactory.create(builder.selectCouponModule);
    this.repositoryProvider =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(
                appComponent.passengersRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must come after the three providers it takes are assigned, because the factory keeps
    // the references it is given when it is created.
    this.presenterProvider =
        SelectCouponModule_ProvidePresenterFactory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector = SelectCouponFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectCouponFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectCouponModule selectCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one throws IllegalStateException naming its class, so
     * an incomplete setup fails at build time rather than at injection.
     */
    public SelectCouponComponent build() {
      if (selectCouponModule == null) {
        throw new IllegalStateException(
            SelectCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    public Builder setSelectCouponModule(SelectCouponModule selectCouponModule) {
      this.selectCouponModule = Preconditions.checkNotNull(selectCouponModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
