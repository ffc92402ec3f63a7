/*
 * Wires the card-binding screen's object graph from providers and injects it into
 * CardBindActivity. The Builder collects a CardBindModule and the AppComponent, and build refuses
 * to proceed until both are set. initialize turns each AppComponent accessor into a Factory that
 * fails on a null result, then chains those into the presenter and activity injectors. inject
 * simply runs the final activity injector. All providers are created once per component, so every
 * inject call reuses the same wiring.
 */
package anda.travel.passenger.module.bankcard.bind.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.bankcard.bind.BindPresenterCreator;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity_MembersInjector;
import anda.travel.passenger.module.bankcard.bind.CardBindContract;
import anda.travel.passenger.module.bankcard.bind.CardBindPresenter;
import anda.travel.passenger.module.bankcard.bind.CardBindPresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class DaggerCardBindComponent implements CardBindComponent {
  private Provider<LogRecordRepository> logRecordRepositoryProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<CardBindPresenter> innerPresenterProvider;

  private Provider<CardBindContract.View2> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CardBindPresenter> presenterProvider;

  private MembersInjector<CardBindActivity> activityInjector;

  private DaggerCardBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignment order matters: each provider is read from a field when the next one is built, so
    // moving a step above its inputs would pass null into create.
    this.logRecordRepositoryProvider =
        new Factory<LogRecordRepository>() {
          // The AppComponent is captured when initialize runs; get asks it again on every call,
          // and checkNotNull turns a null into a NullPointerException with the given message.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            return Preconditions.checkNotNull(
                appComponent.logRecordRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Injects only the SpHelper into a presenter, so it needs spProvider assigned above.
    this.innerPresenterProvider = CardBindPresenter_MembersInjector.create(spProvider);

    this.viewProvider = CardBindModule_ProvideViewFactory.create(builder.view);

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

    // Presenter creation receives the member injector, the view from the module and the user
    // repository.
    this.presenterProvider =
        BindPresenterCreator.create(innerPresenterProvider, viewProvider, userRepositoryProvider);

    // The activity receives the log repository, SpHelper and presenter, in this order.
    this.activityInjector =
        CardBindActivity_MembersInjector.create(
            logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void inject(CardBindActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardBindModule view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null immediately; build still checks each field because a setter may
     * never have been called.
     */
    public CardBindComponent build() {
      if (view == null) {
        throw new IllegalStateException(CardBindModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardBindComponent(this);
    }

    public Builder view(CardBindModule view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
