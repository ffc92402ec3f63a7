/*
 * Wires the driver detail screen. build() checks that both a DriverDetailModule and an
 * AppComponent were supplied. initialize() then assembles a chain of providers: the SpHelper and
 * order repository come from the AppComponent and the view comes from the module. These feed the
 * presenter factory, whose provider is finally handed to the fragment injector, and inject() runs
 * that last injector on a fragment.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverDetailComponent implements DriverDetailComponent {
  private Provider<SpHelper> schedulerProvider;

  private MembersInjector<DriverDetailPresenter> presenterMembersInjector;

  private Provider<DriverDetailContract.View2> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<DriverDetailPresenter> presenterProvider;

  private MembersInjector<DriverDetailFragment> fragmentMembersInjector;

  private DaggerDriverDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
      return new Builder();
  }

  /**
   * Order matters here: each field is built from ones assigned above it, so moving a line up would
   * pass a null provider to the next create call.
   */
  private void initialize(final Builder builder) {  
    this.schedulerProvider = new Factory<SpHelper>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {  
        return provideSpHelper();
      }

    // Asks the AppComponent on every call, with no caching. A null result becomes a
    // NullPointerException carrying the message below.
    public SpHelper provideSpHelper() {  
      return Preconditions.checkNotNull(
          appComponent.sp(), 
          "Cannot return null from a non-@Nullable component method");
    }
    };

    this.presenterMembersInjector = DriverDetailPresenter_MembersInjector.create(schedulerProvider);

    this.viewProvider = DriverDetailViewFactory.create(builder.module);

    this.orderRepositoryProvider = new Factory<OrderRepository>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {  
        return provideOrderRepository();
      }

    public OrderRepository provideOrderRepository() {  
      return Preconditions.checkNotNull(
          appComponent.orderRepository(), 
          "Cannot return null from a non-@Nullable component method");
    }
    };

    this.presenterProvider = DriverDetailPresenterFactory.create(presenterMembersInjector, viewProvider, orderRepositoryProvider);

    this.fragmentMembersInjector = DriverDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverDetailModule module;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Both checks run only here, so a missing module or AppComponent fails at build time with
     * IllegalStateException rather than later during injection.
     */
    public DriverDetailComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(DriverDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverDetailComponent(this);
    }
  
    public Builder driverDetailModule(DriverDetailModule module) {  
      // Null is rejected immediately by checkNotNull, so build() can only see null when this
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
