/*
 * Builds the kinship list component: the Builder takes a KinshipListModule and an AppComponent,
 * and initialize wires providers from them into the presenter and activity injectors. Repository
 * and preferences providers forward to AppComponent methods on each get and reject a null result,
 * while the view comes from the module. The presenter provider combines the view, the user
 * repository and the presenter members injector, and inject then runs the activity injector, which
 * reads that presenter provider.
 */
package anda.travel.passenger.module.kinship.list.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity_MembersInjector;
import anda.travel.passenger.module.kinship.list.KinshipListContract;
import anda.travel.passenger.module.kinship.list.KinshipListPresenter;
import anda.travel.passenger.module.kinship.list.KinshipPresenter_Factory;
import anda.travel.passenger.module.kinship.list.KinshipPresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKinshipListComponent implements KinshipListComponent {
  private Provider<LogRecordRepository> logRecordRepositoryProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<KinshipListPresenter> kinshipPresenterMembersInjector;

  private Provider<KinshipListContract.View2> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<KinshipListPresenter> kinshipPresenterProvider;

  private MembersInjector<KinshipListActivity> kinshipListActivityMembersInjector;

  private DaggerKinshipListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory keeps the builder's appComponent and asks it again on every get()
    // with no caching here; a null from AppComponent throws NullPointerException with the message
    // below.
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

    // Built before the presenter provider because that provider takes it as an argument; every
    // provider below is likewise created before anything that uses it.
    this.kinshipPresenterMembersInjector = KinshipPresenter_MembersInjector.create(spProvider);

    this.provideViewProvider = KinshipListModule_ProvideViewFactory.create(builder.module);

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

    // Arguments follow KinshipPresenter_Factory.create: members injector, then view, then user
    // repository.
    this.kinshipPresenterProvider =
        KinshipPresenter_Factory.create(
            kinshipPresenterMembersInjector, provideViewProvider, userRepositoryProvider);

    // Wired last because it needs the presenter provider built just above.
    this.kinshipListActivityMembersInjector =
        KinshipListActivity_MembersInjector.create(
            logRecordRepositoryProvider, spProvider, kinshipPresenterProvider);
  }

  @Override
  public void inject(KinshipListActivity activity) {
    kinshipListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KinshipListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public KinshipListComponent build() {
      // Both parts are required, and build() names the missing one, e.g. calling build() without
      // module(...) fails with IllegalStateException mentioning KinshipListModule.
      if (module == null) {
        throw new IllegalStateException(KinshipListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKinshipListComponent(this);
    }

    public Builder module(KinshipListModule module) {
      // A null module is rejected here at once rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
