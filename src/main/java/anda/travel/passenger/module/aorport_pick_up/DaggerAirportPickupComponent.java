/*
 * Wires the pickup screen: a Builder collects a PickupModule and an AppComponent, and initialize
 * turns them into providers. The view comes from PickupModule. SpHelper and each repository and
 * manager come from AppComponent through a factory that rejects a null result. The presenter
 * factory combines these providers, and the fragment injector uses the presenter provider, so
 * injectFragment gives the fragment its presenter. The providers are created once, while the
 * objects are fetched only when a presenter is built.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAirportPickupComponent implements AirportPickupComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<AirportPickupPresenter> membersInjector;

  private Provider<AirportPickupContract.AirportPickupView> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserLocationParams> userLocationParamsProvider;

  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<AirportPickupPresenter> presenterProvider;

  private MembersInjector<AirportPickupFragment> injector;

  /**
   * Reachable only through builder().build(), which has already checked that both dependencies are
   * set.
   */
  private DaggerAirportPickupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory captures builder.appComponent when it is created and asks the
    // component again on every get(), throwing a NullPointerException with this message if the
    // result is null.
    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                component.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The members injector and the other providers must exist before
    // AirportPickupPresenter_Factory.create receives them; a provider assigned after that call
    // would reach the factory as null.
    this.membersInjector = AirportPickupPresenter_MembersInjector.create(spProvider);
    // The view is the only dependency taken from PickupModule rather than AppComponent.
    this.viewProvider = PickupModule_ProvideFactory.create(builder.pickupModule);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                component.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                component.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                component.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.locationManagerProvider =
        new Factory<LocationManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public LocationManager get() {
            return Preconditions.checkNotNull(
                component.locationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                component.homeUIManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userLocationParamsProvider =
        new Factory<UserLocationParams>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public UserLocationParams get() {
            return Preconditions.checkNotNull(
                component.userLocationParams(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.configRepositoryProvider =
        new Factory<RepositoryProxy>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RepositoryProxy get() {
            return Preconditions.checkNotNull(
                component.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The factory builds a new presenter each time it is asked, from the providers above.
    this.presenterProvider =
        AirportPickupPresenter_Factory.create(
            membersInjector,
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            addressRepositoryProvider,
            locationManagerProvider,
            homeUIManagerProvider,
            userLocationParamsProvider,
            configRepositoryProvider);
    // The fragment injector holds the presenter provider, so each injectFragment call builds and
    // sets a new presenter.
    this.injector = AirportPickupFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectFragment(AirportPickupFragment mainActivity) {
    injector.injectMembers(mainActivity);
  }

  /**
   * Both pickupModule and appComponent are required; build throws an IllegalStateException naming
   * whichever is missing.
   */
  public static final class Builder {
    private PickupModule pickupModule;

    private AppComponent appComponent;

    private Builder() {}

    public AirportPickupComponent build() {
      if (pickupModule == null) {
        throw new IllegalStateException(
            PickupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportPickupComponent(this);
    }

    /**
     * Rejects null immediately; calling it again replaces the earlier module.
     */
    public Builder pickupModule(PickupModule pickupModule) {
      this.pickupModule = Preconditions.checkNotNull(pickupModule);
      return this;
    }

    /**
     * Rejects null immediately, and the last component given is the one used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
