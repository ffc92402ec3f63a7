/*
 * Builds the bind screen's dependencies from the app-wide component and the bind module, then
 * injects the activity. initialize wires the providers in dependency order. Three factories read
 * the log record repository, the preferences helper and the user repository from the app
 * component, and the module supplies the view. These feed the presenter factory, which in turn
 * feeds the activity injector. The three app-component factories keep no cache, so each get asks
 * the app component again.
 */
package anda.travel.passenger.module.kinship.bind.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivityInjector;
import anda.travel.passenger.module.kinship.bind.KinshipBindContract;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenter;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenter_Factory;
import anda.travel.passenger.module.kinship.bind.KinshipBindPresenterInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKinshipBindComponent implements KinshipBindComponent {
  private Provider<LogRecordRepository> recordRepositoryProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<KinshipBindPresenter> presenterMembersInjector;

  private Provider<KinshipBindContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<KinshipBindPresenter> presenterProvider;

  private MembersInjector<KinshipBindActivity> activityMembersInjector;

  private DaggerKinshipBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the ones built from it, so presenterProvider comes after its
   * three inputs and activityMembersInjector comes last.
   */
  private void initialize(final Builder builder) {
    this.recordRepositoryProvider =
        new Factory<LogRecordRepository>() {
          // Captures the builder's app component when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            // A null from the app component fails here with NullPointerException instead of
            // leaving a null field in the activity.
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
    this.presenterMembersInjector = KinshipBindPresenterInjector.create(spProvider);
    // The view comes from the module set on the builder, which onCreate builds around the
    // activity.
    this.viewProvider = KinshipBindModule_ProvideViewFactory.create(builder.presenterModule);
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
    // The presenter factory receives the members injector along with the view and repository
    // providers.
    this.presenterProvider =
        KinshipBindPresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);
    this.activityMembersInjector =
        KinshipBindActivityInjector.create(recordRepositoryProvider, spProvider, presenterProvider);
  }

  /**
   * Delegates to the activity injector, which reads each provider once per call.
   */
  @Override
  public void injectActivity(KinshipBindActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipBindModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. A missing value throws IllegalStateException
     * naming its type; for example, calling only appComponent(...) reports KinshipBindModule.
     */
    public KinshipBindComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            KinshipBindModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipBindComponent(this);
    }

    public Builder presenterModule(KinshipBindModule presenterModule) {
      // Null arguments are rejected when set, so build only has to catch values that were never
      // set.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
