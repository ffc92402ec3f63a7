/*
 * Implements CardInputComponent by building the object graph for the card input screen. The
 * Builder requires a CardInputModule and an AppComponent. initialize then wires the providers in
 * dependency order: three that read from AppComponent, the module's view provider, the presenter
 * injector and factory, and last the activity injector. inject simply delegates to that activity
 * injector.
 */
package anda.travel.passenger.module.bankcard.input.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivityMembersInjector;
import anda.travel.passenger.module.bankcard.input.CardInputContract;
import anda.travel.passenger.module.bankcard.input.CardInputPresenter;
import anda.travel.passenger.module.bankcard.input.CardInputPresenterFactory;
import anda.travel.passenger.module.bankcard.input.CardInputPresenterMembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCardInputComponent implements CardInputComponent {
  private Provider<LogRecordRepository> logRecordRepositoryProvider;

  private Provider<SpHelper> spHelperProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CardInputContract.View2> viewProvider;

  private MembersInjector<CardInputPresenter> presenterMembersInjector;

  private Provider<CardInputPresenter> presenterProvider;

  private MembersInjector<CardInputActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerCardInputComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, since each provider is built from fields assigned above it. Creating
   * presenterProvider before viewProvider, for instance, would hand a null provider into the
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the AppComponent when created. Each get() asks it again, and
    // Preconditions.checkNotNull turns a null answer into a NullPointerException with the given
    // message.
    this.logRecordRepositoryProvider =
        new Factory<LogRecordRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            return Preconditions.checkNotNull(
                appComponent.logRecordRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for SpHelper; the presenter injector and the activity injector share this one
    // provider.
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module, which holds the activity passed to new CardInputModule.
    this.viewProvider = CardInputModule_ProvideViewFactory.create(builder.module);

    this.presenterMembersInjector =
        CardInputPresenterMembersInjector.create(spHelperProvider);

    // The presenter factory receives the view and repository providers plus the injector that sets
    // the presenter's SpHelper.
    this.presenterProvider =
        CardInputPresenterFactory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);

    this.activityMembersInjector =
        CardInputActivityMembersInjector.create(
            logRecordRepositoryProvider,
            spHelperProvider,
            presenterProvider);
  }

  /**
   * Reachable only on a component returned by build, so both the module and the app component are
   * present here.
   */
  @Override
  public void inject(CardInputActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardInputModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. If either is missing, build raises IllegalStateException
     * naming the missing class.
     */
    public CardInputComponent build() {
      if (module == null) {
        throw new IllegalStateException(CardInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardInputComponent(this);
    }

    /**
     * A null argument is rejected right here by checkNotNull, not later in build.
     */
    public Builder module(CardInputModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
