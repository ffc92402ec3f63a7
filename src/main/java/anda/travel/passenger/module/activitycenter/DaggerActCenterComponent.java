/*
 * Builds the object graph for ActCenterFragment. Builder collects the module and AppComponent,
 * build() fails if either is missing, and initialize wires the providers in dependency order.
 * SpHelper and PassengersRepository come from AppComponent and the view comes from
 * ActCenterModule; ActCenterPresenter_Factory combines them with the presenter members injector.
 * inject passes the fragment to ActCenterFragment_MembersInjector.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActCenterComponent implements ActCenterComponent {
  private Provider<SpHelper> provider;

  private MembersInjector<ActCenterPresenter> presenterProvider;

  private Provider<ActCenterContract.View2> provider2;

  private Provider<PassengersRepository> provider3;

  private Provider<ActCenterPresenter> activityCenterPresenterProvider;

  private MembersInjector<ActCenterFragment> actCenterFragmentProvider;

  private DaggerActCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads appComponent.sp() on every get, and a null result becomes a NullPointerException with
    // the given message, since this binding is not @Nullable.
    this.provider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This injector must exist before ActCenterPresenter_Factory is created below, because the
    // factory takes it as its first argument.
    this.presenterProvider =
        ActCenterPresenter_MembersInjector.create(provider);

    this.provider2 =  ActCenterModule_ProvideViewFactory.create(builder.actCenterModule);

    this.provider3 =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(appComponent.passengersRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: each create call captures the provider fields already assigned above, so
    // moving this line above provider2 or provider3 would pass nulls.
    this.activityCenterPresenterProvider =
        ActCenterPresenter_Factory.create(presenterProvider, provider2, provider3);

    this.actCenterFragmentProvider =
        ActCenterFragment_MembersInjector.create(activityCenterPresenterProvider);
  }

  @Override
  public void inject(ActCenterFragment fragment) {
    actCenterFragmentProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private ActCenterModule actCenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActCenterComponent build() {
      // Both checks run at build time, so a missing dependency fails here rather than later in
      // inject.
      if (actCenterModule == null) {
        throw new IllegalStateException(ActCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActCenterComponent(this);
    }

    public Builder actCenterModule(ActCenterModule actCenterModule) {
      this.actCenterModule = Preconditions.checkNotNull(actCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
