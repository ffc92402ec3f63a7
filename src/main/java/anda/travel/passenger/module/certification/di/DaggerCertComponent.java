/*
 * Builds the dependency graph behind CertComponent. A Builder collects a CertModule and an
 * AppComponent, and build() refuses to proceed if either is missing. The constructor then wires
 * every provider once. The repository and SpHelper providers forward to AppComponent on each get()
 * and fail if it returns null. These feed a CertPresenter provider, which in turn feeds the
 * CertActivity injector that inject() runs, so each provider must be created before anything that
 * consumes it.
 */
package anda.travel.passenger.module.certification.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.passenger.module.certification.CertActivity_MembersInjector;
import anda.travel.passenger.module.certification.CertContract;
import anda.travel.passenger.module.certification.CertPresenter;
import anda.travel.passenger.module.certification.CertPresenter_Factory;
import anda.travel.passenger.module.certification.CertPresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCertComponent implements CertComponent {
  private MembersInjector<CertPresenter> certPresenterMembersInjector;

  private Provider<CertPresenter> certPresenterProvider;

  private Provider<LogRecordRepository> logRecordRepositoryProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<CertActivity> certActivityMembersInjector;

  private Provider<CertContract.View2> certConfigProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private DaggerCertComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.logRecordRepositoryProvider =
        new Factory<LogRecordRepository>() {
          // The AppComponent is copied out of the builder when the factory is created, so later
          // changes to the builder never reach this provider.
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

    // Created before the presenter provider because CertPresenter_Factory takes it to fill the
    // presenter's injected members; it is given only the SpHelper provider.
    this.certPresenterMembersInjector = CertPresenter_MembersInjector.create(spProvider);

    // The CertContract.View2 instance is supplied by the CertModule handed to the builder.
    this.certConfigProvider = CertModule_CertConfigFactory.create(builder.certModule);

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

    // Depends on the three providers above, so it must follow them in this method.
    this.certPresenterProvider =
        CertPresenter_Factory.create(
            certPresenterMembersInjector, certConfigProvider, userRepositoryProvider);

    // The activity receives the log repository, the SpHelper and the presenter, each fetched from
    // its provider at injection time.
    this.certActivityMembersInjector =
        CertActivity_MembersInjector.create(
            logRecordRepositoryProvider, spProvider, certPresenterProvider);
  }

  @Override
  public void inject(CertActivity activity) {
    // Fills the activity's injected fields from the providers wired in initialize.
    certActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CertModule certModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module and the AppComponent are both mandatory; a missing one is reported in an
     * IllegalStateException by its canonical class name.
     */
    public CertComponent build() {
      if (certModule == null) {
        throw new IllegalStateException(CertModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertComponent(this);
    }

    public Builder certModule(CertModule certModule) {
      // checkNotNull makes a null module fail at this call rather than later at build().
      this.certModule = Preconditions.checkNotNull(certModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
