/*
 * Builds the detail screen's dependency graph from an AppComponent and a KinshipDetailModule.
 * build refuses to run unless both are set. initialize wires all providers once: three read from
 * AppComponent and reject null, and the view comes from the module. The presenter provider
 * combines the view, the user repository and the presenter members injector. The activity injector
 * combines the log repository, SpHelper and the presenter provider, and inject hands the activity
 * to it.
 */
package anda.travel.passenger.module.kinship.detail.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity_MembersInjector;
import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenter;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenter_Factory;
import anda.travel.passenger.module.kinship.detail.KinshipDetailPresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKinshipDetailComponent implements KinshipDetailComponent {
  private Provider<KinshipDetailContract.View2> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<KinshipDetailPresenter> kinshipDetailPresenterMembersInjector;

  private Provider<KinshipDetailPresenter> kinshipDetailPresenterProvider;

  private Provider<LogRecordRepository> recordRepositoryProvider;

  private Provider<SpHelper> mSPProvider;

  private MembersInjector<KinshipDetailActivity>
      kinshipDetailActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked that both inputs are set.
   */
  private DaggerKinshipDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before the injector or factory that takes it.
   * mSPProvider comes before both injectors, and kinshipDetailPresenterProvider before the
   * activity injector. Changing the order would pass null fields into create.
   */
  private void initialize(final Builder builder) {

    this.recordRepositoryProvider =
        new Factory<LogRecordRepository>() {
          // Each Factory copies builder.appComponent into its own field when it is created. Its
          // get asks AppComponent again on every call and throws NullPointerException with the
          // given message if the answer is null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LogRecordRepository get() {
            return Preconditions.checkNotNull(appComponent.logRecordRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mSPProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.kinshipDetailPresenterMembersInjector =
        KinshipDetailPresenter_MembersInjector.create(mSPProvider);

    // The view comes from the module, which onCreate built with the activity itself.
    this.viewProvider = KinshipDetailModule_ProvideViewFactory.create(builder.kinshipDetailModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory gets the members injector along with the view and repository providers it needs
    // for the constructor.
    this.kinshipDetailPresenterProvider =
        KinshipDetailPresenter_Factory.create(
            kinshipDetailPresenterMembersInjector,
            viewProvider,
            userRepositoryProvider);

    this.kinshipDetailActivityMembersInjector =
        KinshipDetailActivity_MembersInjector.create(
            recordRepositoryProvider,
            mSPProvider,
            kinshipDetailPresenterProvider);
  }

  @Override
  public void inject(KinshipDetailActivity activity) {
    kinshipDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipDetailModule kinshipDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public KinshipDetailComponent build() {
      // A missing input causes an IllegalStateException that names the missing class, before any
      // provider is made.
      if (kinshipDetailModule == null) {
        throw new IllegalStateException(KinshipDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipDetailComponent(this);
    }

    public Builder module(KinshipDetailModule kinshipDetailModule) {
      // A null module is rejected at once, and the builder is returned so the calls can be chained
      // as in onCreate.
      this.kinshipDetailModule = Preconditions.checkNotNull(kinshipDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, not later when it is first used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
