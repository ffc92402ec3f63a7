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
  private javax.b.c<SpHelper> spHelperProvider;

  private a.e<TaxiHomePresenter> presenterInjector;

  private javax.b.c<TaxiContract.TaxiViewApi> viewProvider;

  private javax.b.c<LocationManager> locationRepositoryProvider;

  private javax.b.c<AddressRepository> addressRepositoryProvider;

  private javax.b.c<UserRepository> userRepositoryProvider;

  private javax.b.c<OrderRepository> orderRepositoryProvider;

  private javax.b.c<TagRepository> tagRepositoryProvider;

  private javax.b.c<HomeUIManager> homeUiManagerProvider;

  private javax.b.c<TaxiHomePresenter> presenterProvider;

  private a.e<TaxiFragment> fragmentInjector;

  private DaggerTaxiComponent(Builder builder) {
    // Holds only the modules provided through the Builder. build() has already rejected missing
    // ones.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider reads from the AppComponent on every get() and fails with this message if that
    // method returns null.
    this.spHelperProvider =
        new a.a.e<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return a.a.j.a(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fills in the presenter's injected SpHelper member after the factory constructs it.
    this.presenterInjector = TaxiHomePresenter_MembersInjector.create(spHelperProvider);

    this.viewProvider = TaxiModule_ProvideViewFactory.create(builder.taxiModule);

    this.locationRepositoryProvider =
        new a.a.e<LocationManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationManager get() {
            return a.a.j.a(appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepositoryProvider =
        new a.a.e<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return a.a.j.a(appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new a.a.e<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return a.a.j.a(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new a.a.e<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return a.a.j.a(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagRepositoryProvider =
        new a.a.e<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return a.a.j.a(appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUiManagerProvider =
        new a.a.e<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return a.a.j.a(appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order must match the constructor parameters of TaxiHomePresenter.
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

    // This provider is not scoped, so each injection gets its own presenter built by the factory.
    this.fragmentInjector = TaxiFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaxiFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaxiModule taxiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here instead of at injection time.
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
      // Rejects null when it is passed in, not later in build().
      this.taxiModule = a.a.j.a(taxiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.j.a(appComponent);
      return this;
    }
  }
}
