/*
 * Implements RouteComponent by wiring providers by hand. initialize builds one chain per
 * component. SpHelper and OrderRepository come from the AppComponent and the view comes from
 * RouteModule. The SpHelper provider feeds the presenter's members injector, and these three feed
 * RoutePresenter_Factory, whose provider the fragment injector uses. inject then only sets the
 * fragment's fields through that chain. A Builder must be given both a RouteModule and an
 * AppComponent before build().
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteComponentImpl implements RouteComponent {
  private Provider<SpHelper> prefsProvider;

  private MembersInjector<RoutePresenter> routePresenterInjector;

  private Provider<RouteContract.View2> routeViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<RoutePresenter> routePresenterProvider;

  private MembersInjector<RouteFragment> routeFragmentInjector;

  private RouteComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again, and Preconditions throws NullPointerException if the
    // answer is null.
    this.prefsProvider =
        new Factory<SpHelper>() {
          private final AppComponent c = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                c.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.routePresenterInjector = RoutePresenterMembersInjector.create(prefsProvider);

    this.routeViewProvider = RouteModule_ProvideViewFactory.create(builder.routeModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent c = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                c.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order of these assignments matters: each provider passed to a factory here must already
    // be assigned, otherwise the factory would capture null.
    this.routePresenterProvider =
        RoutePresenter_Factory.create(
            routePresenterInjector, routeViewProvider, orderRepositoryProvider);

    this.routeFragmentInjector = RouteFragmentMembersInjector.create(routePresenterProvider);
  }

  @Override
  public void inject(RouteFragment fragment) {
    routeFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RouteModule routeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checking both parts here makes a missing setter call fail at build time, with an
     * IllegalStateException that names the missing class, rather than later during injection.
     */
    public RouteComponent build() {
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RouteComponentImpl(this);
    }

    public Builder setRouteModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
