/*
 * Wires the rent screen's objects together. The builder collects a RentModule and an AppComponent,
 * and build() rejects either one if it is missing. initialize() then chains providers so that each
 * presenter request draws SpHelper, GuideForwardingRepository, HomeUIManager and RepositoryProxy
 * from the AppComponent and the view from the module. inject() hands a RentFragment to the
 * fragment injector, which sets its presenter field to a new presenter built by
 * RentPresenter_Factory.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRentComponent implements RentComponent {
  private Provider<SpHelper> spProvider;

  private Provider<GuideForwardingRepository> charteredRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<RentPresenter> presenterProvider;

  private MembersInjector<RentPresenter> presenterMembersInjector;

  private Provider<RentContract.View2> viewProvider;

  private MembersInjector<RentFragment> fragmentMembersInjector;

  private DaggerRentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create() call captures the provider fields as they are at that
   * moment. presenterMembersInjector and the view and repository providers must be assigned before
   * presenterProvider, and presenterProvider before fragmentMembersInjector; otherwise null would
   * be captured and trip the asserts when assertions are enabled.
   */
  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory calls the matching AppComponent method on every get() and
    // throws NullPointerException through checkNotNull if that method returns null.
    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Presenter members injection needs only SpHelper; RentPresenter_Factory runs it on each
    // presenter after constructing it.
    this.presenterMembersInjector = RentPresenter_MembersInjector.create(spProvider);

    this.viewProvider = RentModule_ProvideViewFactory.create(builder.rentModule);

    this.charteredRepositoryProvider =
        new Factory<GuideForwardingRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GuideForwardingRepository get() {
            return Preconditions.checkNotNull(appComponent.CharteredRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<RepositoryProxy>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RepositoryProxy get() {
            return Preconditions.checkNotNull(appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every get() on this provider constructs a fresh RentPresenter and then injects its base
    // members, so each inject() call gives the fragment a new presenter.
    this.presenterProvider =
        RentPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            charteredRepositoryProvider,
            homeUIManagerProvider,
            configRepositoryProvider);


    this.fragmentMembersInjector = RentFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RentFragment fragment) {
    // Throws NullPointerException for a null fragment; otherwise assigns fragment.presenter from
    // presenterProvider.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Builds {@link RentComponent} instances.
   */
  public static final class Builder {
    private RentModule rentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both rentModule and appComponent are required. A missing one fails here, before any provider
     * exists, with a message naming the canonical class name of the missing type.
     */
    public RentComponent build() {
      if (rentModule == null) {
        throw new IllegalStateException(RentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentComponent(this);
    }

    /**
     * Sets the {@link RentModule} module.
     */
    public Builder rentModule(RentModule rentModule) {
      // Null is rejected at set time with NullPointerException, so build() only sees null when
      // this setter was never called.
      this.rentModule = Preconditions.checkNotNull(rentModule);
      return this;
    }

    /**
     * Sets the {@link AppComponent} dependency.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
