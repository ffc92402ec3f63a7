/*
 * Assembles the recharge screen's object graph with Dagger. A Builder collects a RechargeModule
 * and an AppComponent, and initialize wraps the AppComponent's accessors in providers. Those
 * providers are chained into a RechargePresenter provider, and inject hands that presenter to a
 * RechargeFragment. Each provider asks the AppComponent again on every get, so nothing here is
 * cached.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<RechargeContract.View2> viewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<RechargePresenter> presenterProvider;

  private Provider<SpHelper> sharedPrefsProvider;

  private MembersInjector<RechargePresenter> sharedPrefsInjector;

  private MembersInjector<RechargeFragment> fragmentMembersInjector;

  private DaggerRechargeComponent(Builder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order. Each create call receives the current field value, so a
   * provider must be assigned before any factory that takes it is created, or that factory would
   * hold null.
   */
  private void initialize(final Builder builder) {

    this.sharedPrefsProvider = new Factory<SpHelper>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public SpHelper get() {
        // Throws a NullPointerException with this message if the AppComponent hands back null; the
        // two repository providers below follow the same pattern.
        return Preconditions.checkNotNull(
            component.sp(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sharedPrefsInjector = RechargePresenterMembersInjector.create(sharedPrefsProvider);

    this.viewProvider = RechargeModule_ProvideViewFactory.create(builder.rechargeModule);

    this.passengersRepositoryProvider = new Factory<PassengersRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public PassengersRepository get() {
        return Preconditions.checkNotNull(
            component.passengersRepository(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            component.userRepository(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter factory gets the view from the module, both repositories, and a members
    // injector that supplies SpHelper to the presenter after construction.
    this.presenterProvider =
        RechargePresenter_Factory.create(
            sharedPrefsInjector,
            viewProvider,
            passengersRepositoryProvider,
            userRepositoryProvider);

    this.fragmentMembersInjector = RechargeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RechargeFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first; a missing part fails here with an IllegalStateException
     * naming its class, rather than later during injection.
     */
    public RechargeComponent build() {
      if (rechargeModule == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
