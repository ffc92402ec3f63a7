/*
 * Dagger component that wires the special-order detail fragment. Each AppComponent-backed service
 * is wrapped in a provider that reads it from AppComponent again on every get() and rejects null,
 * and the view comes from the SpecialDetailModule; together these feed SpecialPresenterFactory.
 * Calling inject hands the resulting presenter and the SpHelper to the fragment. The Builder must
 * receive both the module and the AppComponent before build, and initialize must assign each
 * provider before any provider that takes it.
 */
package anda.travel.passenger.module.detail.special;

import dagger.internal.Preconditions;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.map.MapController;
import anda.travel.utils.SpHelper;

public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {
  /**
   * Both the presenter members injector and the fragment injector take this provider, so both get
   * their SpHelper through the same AppComponent.sp() path.
   */
  private javax.inject.Provider<SpHelper> spUtilProvider;

  private dagger.MembersInjector<SpecialDetailPresenter>
      presenterInjector;

  private javax.inject.Provider<SpecialDetailContract.View2> viewProvider;

  private javax.inject.Provider<MapController> ongoingUIManagerProvider;

  private javax.inject.Provider<OrderRepository> orderRepositoryProvider;

  private javax.inject.Provider<TagRepository> tagRepositoryProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<LocationManager> locationManagerProvider;

  private javax.inject.Provider<SpecialDetailPresenter> presenterProvider;

  private dagger.MembersInjector<SpecialDetailFragment>
      membersInjector;

  private DaggerSpecialDetailComponent(Builder builder) {
    // This is only checked when assertions are enabled; build() always passes itself, so the
    // builder is non-null on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.spUtilProvider =
        new dagger.internal.Factory<SpHelper>() {
          // Copies the AppComponent when initialize runs, so later calls on the Builder do not
          // change what this component serves.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            // Each get() calls appComponent.sp() again, with no caching here; a null result throws
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built right after spUtilProvider because it takes that provider; swapping the two
    // assignments would pass null.
    this.presenterInjector = SpecialPresenterMembersInjector.create(spUtilProvider);

    this.viewProvider = ViewFactory.create(builder.module);

    this.ongoingUIManagerProvider =
        new dagger.internal.Factory<MapController>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapController get() {
            return Preconditions.checkNotNull(
                appComponent.ongoingUIManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new dagger.internal.Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagRepositoryProvider =
        new dagger.internal.Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationManagerProvider =
        new dagger.internal.Factory<LocationManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LocationManager get() {
            return Preconditions.checkNotNull(
                appComponent.locationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every provider passed here must already be assigned above. The result is used directly,
    // without a caching wrapper in this class.
    this.presenterProvider =
        SpecialPresenterFactory.create(
            presenterInjector,
            viewProvider,
            ongoingUIManagerProvider,
            orderRepositoryProvider,
            tagRepositoryProvider,
            userRepositoryProvider,
            locationManagerProvider);

    // The fragment's presenter and spHelper fields are filled from these two providers when
    // inject is called.
    this.membersInjector = SpecialDetailFragment_MembersInjector.create(presenterProvider, spUtilProvider);
  }

  @Override
  public void inject(SpecialDetailFragment fragment) {
    // A null fragment makes the members injector throw NullPointerException before any field is
    // set.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. A missing module or AppComponent gives an
     * IllegalStateException naming the missing type; for example, skipping appComponent(...) fails
     * on the second check.
     */
    public SpecialDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(SpecialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialDetailComponent(this);
    }

    public Builder module(SpecialDetailModule module) {
      // A null module fails here at once instead of at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
