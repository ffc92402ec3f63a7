/*
 * Builds the object graph for the route-selection screen. The builder takes a SelectRouteModule
 * and an AppComponent. initialize wires providers that pull SpHelper, BusinessManager and
 * BusRepository from the AppComponent, and the view from the module. These feed a presenter
 * factory whose result inject sets into SelectRouteFragment. The presenter provider does not
 * cache, so each inject call builds a new presenter.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectRouteComponent implements SelectRouteComponent {
  private Provider<BusinessManager> businessManagerProvider;

  private Provider<SelectRoutePresenter> presenterProvider;

  private Provider<SpHelper> preferencesProvider;

  private MembersInjector<SelectRoutePresenter> presenterMembersInjector;

  private Provider<SelectRouteContract.View> viewProvider;

  private Provider<BusRepository> repositoryProvider;

  private MembersInjector<SelectRouteFragment> fragmentMembersInjector;

  /**
   * Only reached through Builder.build, which has already checked that both parts are set.
   */
  private DaggerSelectRouteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order: each create call reads providers assigned above it, so
   * moving a line up would pass a null provider.
   */
  private void initialize(final Builder builder) {

    this.preferencesProvider =
        new Factory<SpHelper>() {
          // Each anonymous factory captures the AppComponent at wiring time and asks it again on
          // every get(). A null answer throws NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.businessManagerProvider =
        new Factory<BusinessManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BusinessManager get() {
            return Preconditions.checkNotNull(
                appComponent.businessManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        SelectRoutePresenterMembersInjector.create(preferencesProvider, businessManagerProvider);

    this.viewProvider = SelectRouteModuleProvideViewFactory.create(builder.selectRouteModule);

    this.repositoryProvider =
        new Factory<BusRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BusRepository get() {
            return Preconditions.checkNotNull(
                appComponent.busTransportRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector, the view and the repository; see
    // SelectRoutePresenterFactory.get for the order of construction and injection.
    this.presenterProvider =
        SelectRoutePresenterFactory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector =
        SelectRouteFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectRouteFragment selectCityFragment) {
    fragmentMembersInjector.injectMembers(selectCityFragment);
  }

  public static final class Builder {
    private SelectRouteModule selectRouteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build, in either order; a missing one throws
     * IllegalStateException naming the missing type.
     */
    public SelectRouteComponent build() {
      if (selectRouteModule == null) {
        throw new IllegalStateException(SelectRouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectRouteComponent(this);
    }

    public Builder selectRouteModule(SelectRouteModule selectRouteModule) {
      // checkNotNull rejects a null module at once with NullPointerException, rather than at build
      // time.
      this.selectRouteModule = Preconditions.checkNotNull(selectRouteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
