/*
 * Dagger component implementation that builds the object graph for the kinship edit screen.
 * Builder collects the KinshipEditPresenterModule and the AppComponent. initialize wires providers
 * that pull the log record repository, SpHelper and UserRepository from AppComponent and the view
 * from the module. It chains them into the presenter provider and then the activity injector, and
 * inject hands the activity to that injector.
 */
package anda.travel.passenger.module.kinship.edit.di;

import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivityInjector;
import anda.travel.passenger.module.kinship.edit.KinshipEditContract;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenter;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenterFactory;
import anda.travel.passenger.module.kinship.edit.KinshipEditPresenterInjector;
import anda.travel.utils.SpHelper;

public final class DaggerKinshipEditComponent implements KinshipEditComponent {
  private javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider;

  private javax.inject.Provider<SpHelper> spProvider;

  private dagger.MembersInjector<KinshipEditPresenter> presenterFactory;

  private javax.inject.Provider<KinshipEditContract.KinshipEditViewContract> viewProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<KinshipEditPresenter> presenterProvider;

  private dagger.MembersInjector<KinshipEditActivity> injector;

  private DaggerKinshipEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous factory keeps the AppComponent captured at initialize time and asks it again
    // on every get(), throwing NullPointerException if that returns null.
    this.logRecordRepositoryProvider =
        new dagger.internal.Factory<LogRecordRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            return Preconditions.checkNotNull(appComponent.logRecordRepository(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new dagger.internal.Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This members injector sets the presenter's SpHelper, so spProvider must be assigned before
    // it is created.
    this.presenterFactory = KinshipEditPresenterInjector.create(spProvider);

    this.viewProvider = KinshipEditViewFactory.create(builder.presenterModule);

    this.userRepositoryProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.userRepository(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter provider combines the members injector with the view and UserRepository
    // providers, so all three must be assigned above it.
    this.presenterProvider =
        KinshipEditPresenterFactory.create(
            presenterFactory, viewProvider, userRepositoryProvider);

    // Built last because it needs the presenter provider along with the log record and SpHelper
    // providers.
    this.injector =
        KinshipEditActivityInjector.create(logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void inject(KinshipEditActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipEditPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public KinshipEditComponent build() {
      // Both dependencies are required; build() throws IllegalStateException naming the missing
      // class rather than building a partial graph.
      if (presenterModule == null) {
        throw new IllegalStateException(
            KinshipEditPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipEditComponent(this);
    }

    public Builder presenterModule(KinshipEditPresenterModule presenterModule) {
      // The setters reject null at once with NullPointerException, so build's checks only catch a
      // setter that was never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
