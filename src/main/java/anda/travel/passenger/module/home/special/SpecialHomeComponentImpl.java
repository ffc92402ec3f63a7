/*
 * Builds the special-car home dependency graph by hand. Each application-wide service comes from
 * the AppComponent through a small provider, and the view comes from SpecialHomeModule. These
 * providers feed a presenter factory, which first constructs SpecialHomePresenter and then fills
 * its field dependencies. The fragment injector then hands the finished presenter to the fragment.
 * A component can only be made through Builder, which requires both the module and the
 * AppComponent. No provider here is wrapped in a cache, so every injection asks the providers
 * again.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialHomeComponentImpl implements SpecialHomeComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards; the presenter and
   * fragment fields at the end are built from the ones above them.
   */
  private Provider<SpHelper> spUtilProvider;

  private Provider<BusinessManager> businessManagerProvider;

  private MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector;

  private Provider<SpecialHomeContract.View2> provideViewProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<SpecialHomePresenter> specialHomePresenterProvider;

  private MembersInjector<SpecialHomeFragment> specialHomeFragmentMembersInjector;

  /**
   * Private, so only Builder.build can call it, and build has already checked both inputs; the
   * assert runs only when the JVM has assertions enabled.
   */
  private SpecialHomeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the create calls take the current field values, so every provider must be
   * assigned before it is handed on. The presenter factory needs the members injector, the view
   * provider and the seven AppComponent providers, and the fragment injector needs the presenter
   * factory.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own field when it is created, so
    // later changes to the Builder do not reach it. get() calls the AppComponent method again each
    // time and turns a null result into a NullPointerException with the given message.
    this.spUtilProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(
            appComponent.sp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BusinessManager get() {
        return Preconditions.checkNotNull(
            appComponent.businessManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fills spUtil, businessManager and the base presenter field after construction, using only
    // the two providers above.
    this.specialHomePresenterMembersInjector =
        SpecialHomePresenter_MembersInjector.create(spUtilProvider, businessManagerProvider);

    // The view is the one supplied by the module instance given to the Builder, not by
    // AppComponent.
    this.provideViewProvider =
        SpecialHomeModule_ProvideViewFactory.create(builder.module);

    this.locationManagerProvider = new Factory<LocationManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationManager get() {
        return Preconditions.checkNotNull(
            appComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.addressRepositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.addressRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.orderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.homeUIManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.configRepositoryProvider = new Factory<RepositoryProxy>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RepositoryProxy get() {
        return Preconditions.checkNotNull(
            appComponent.configRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.tagRepositoryProvider = new Factory<TagRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TagRepository get() {
        return Preconditions.checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The argument order must match SpecialHomePresenter_Factory.create: members injector, view,
    // then location, address, user, order, home UI, config and tag.
    this.specialHomePresenterProvider =
        SpecialHomePresenter_Factory.create(
            specialHomePresenterMembersInjector,
            provideViewProvider,
            locationManagerProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            homeUIManagerProvider,
            configRepositoryProvider,
            tagRepositoryProvider);

    this.specialHomeFragmentMembersInjector =
        SpecialHomeFragment_MembersInjector.create(specialHomePresenterProvider);
  }

  @Override
  public void injectFragment(SpecialHomeFragment fragment) {
    // Each call asks the presenter factory for a presenter and assigns it to the fragment; a null
    // fragment raises NullPointerException inside the injector.
    specialHomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialHomeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory and the module is checked first. If module is unset this throws
     * IllegalStateException naming SpecialHomeModule; if appComponent is unset it throws one
     * naming AppComponent.
     */
    public SpecialHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SpecialHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpecialHomeComponentImpl(this);
    }

    public Builder module(SpecialHomeModule module) {
      // A null argument fails here with NullPointerException rather than later in build; the same
      // applies to appComponent below.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
