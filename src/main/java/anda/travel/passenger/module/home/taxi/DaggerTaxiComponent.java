/*
 * Wires the taxi home screen's objects: the Builder collects a TaxiModule and an AppComponent,
 * initialize turns them into providers, and inject hands a TaxiHomePresenter to a TaxiFragment.
 * Six providers forward to AppComponent accessors, one more supplies the SpHelper, and the view
 * provider comes from the TaxiModule. The view provider and the six forwarding providers feed
 * TaxiHomePresenter_Factory, together with a members injector that supplies the SpHelper. The
 * component can only be created through the Builder, which refuses to build until both inputs are
 * set.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

public final class DaggerTaxiComponent implements TaxiComponent {
  private javax.inject.Provider<SpHelper> spHelperProvider;

  /**
   * Fills the presenter's injected SpHelper member. It is passed into the presenter factory rather
   * than called here.
   */
  private dagger.MembersInjector<TaxiHomePresenter> presenterInjector;

  private javax.inject.Provider<TaxiContract.TaxiViewApi> viewProvider;

  private javax.inject.Provider<LocationManager> locationRepositoryProvider;

  private javax.inject.Provider<AddressRepository> addressRepositoryProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<OrderRepository> orderRepositoryProvider;

  private javax.inject.Provider<TagRepository> tagRepositoryProvider;

  private javax.inject.Provider<HomeUIManager> homeUiManagerProvider;

  private javax.inject.Provider<TaxiHomePresenter> presenterProvider;

  private dagger.MembersInjector<TaxiFragment> fragmentInjector;

  /**
   * Only reachable from Builder.build, which has already checked that both inputs are non-null, so
   * initialize can read them directly.
   */
  private DaggerTaxiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each field is read when it is passed to the next factory.
   * spHelperProvider and presenterInjector come first, then the repository providers, then
   * presenterProvider, then fragmentInjector. Assigning any of them later would pass null into
   * these factory calls.
   */
  private void initialize(final Builder builder) {

    this.spHelperProvider =
        new dagger.internal.Factory<SpHelper>() {
          // Copies the AppComponent into the factory when the factory is created, so every get
          // call reads from that same instance.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            // Each call goes back to appComponent.sp(). A null result raises NullPointerException
            // with this message instead of flowing into the presenter.
            return dagger.internal.Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterInjector = TaxiHomePresenter_MembersInjector.create(spHelperProvider);

    this.viewProvider = TaxiModule_ProvideViewFactory.create(builder.taxiModule);

    // The six factories below follow the SpHelper pattern: each get delegates to one AppComponent
    // accessor and rejects a null result.
    this.locationRepositoryProvider =
        new dagger.internal.Factory<LocationManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepositoryProvider =
        new dagger.internal.Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new dagger.internal.Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagRepositoryProvider =
        new dagger.internal.Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUiManagerProvider =
        new dagger.internal.Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter receives the view from TaxiModule and the six AppComponent-backed providers.
    // presenterInjector lets it also receive the SpHelper.
    this.presenterProvider =
        TaxiHomePresenter_Factory.create(
            presenterInjector,
            viewProvider,
            locationRepositoryProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            tagRepositoryProvider,
            homeUiManagerProvider);

    // Holds the presenter provider and resolves it only when inject runs.
    this.fragmentInjector = TaxiFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaxiFragment fragment) {
    // Sets fragment.presenter through TaxiFragmentInjector; a null fragment raises
    // NullPointerException there.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaxiModule taxiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a missing input fails here with an
     * IllegalStateException naming the class. For example, never calling appComponent(...) yields
     * the AppComponent class name followed by " must be set".
     */
    public TaxiComponent build() {
      if (taxiModule == null) {
        throw new IllegalStateException(TaxiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiComponent(this);
    }

    public Builder taxiModule(TaxiModule taxiModule) {
      // Null is rejected at set time with NullPointerException, so the checks in build only catch
      // setters that were never called.
      this.taxiModule = dagger.internal.Preconditions.checkNotNull(taxiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
