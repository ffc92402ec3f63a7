package anda.travel.passenger.module.kinship.edit.di;

import a.a.j;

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

/**
 * Component for the edit screen. All providers are built once in initialize and are then shared by
 * each inject call.
 */
public final class DaggerKinshipEditComponent implements KinshipEditComponent {
  private javax.b.c<LogRecordRepository> logRecordRepositoryProvider;

  private javax.b.c<SpHelper> spProvider;

  private a.e<KinshipEditPresenter> presenterFactory;

  private javax.b.c<KinshipEditContract.KinshipEditViewContract> viewProvider;

  private javax.b.c<UserRepository> userRepositoryProvider;

  private javax.b.c<KinshipEditPresenter> presenterProvider;

  private a.e<KinshipEditActivity> injector;

  private DaggerKinshipEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.logRecordRepositoryProvider =
        new a.a.e<LogRecordRepository>() {
          // Each provider captures appComponent when it is created and reads from it lazily on
          // every get.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            // A null dependency from AppComponent fails here with this message instead of failing
            // later.
            return j.a(appComponent.logRecordRepository(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };

    this.spProvider =
        new a.a.e<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return j.a(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's members injector has to exist before the presenter factory, which uses it
    // after construction.
    this.presenterFactory = KinshipEditPresenterInjector.create(spProvider);

    this.viewProvider = KinshipEditViewFactory.create(builder.presenterModule);

    this.userRepositoryProvider =
        new a.a.e<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return j.a(appComponent.userRepository(),
                               "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is built from the view supplied by the module plus the UserRepository. It is
    // not scoped, so each get builds a new presenter.
    this.presenterProvider =
        KinshipEditPresenterFactory.create(
            presenterFactory, viewProvider, userRepositoryProvider);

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

    /**
     * Both presenterModule and appComponent are required. build throws IllegalStateException if
     * either one is missing.
     */
    public KinshipEditComponent build() {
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
      this.presenterModule = j.a(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = j.a(appComponent);
      return this;
    }
  }
}
