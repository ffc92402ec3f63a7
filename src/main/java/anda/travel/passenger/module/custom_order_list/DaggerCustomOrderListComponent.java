/*
 * Wires the list screen's object graph. A Builder takes the module and the AppComponent, and
 * initialize builds the providers in dependency order. SpHelper and OrderRepository come from
 * AppComponent and the view comes from the module. These feed the presenter factory, which feeds
 * the fragment injector used by inject.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomOrderListComponent implements CustomOrderListComponent {
  private MembersInjector<CustomOrderListFragment> fragmentMembersInjector;
  private Provider<CustomOrderListPresenter> presenterProvider;
  private MembersInjector<CustomOrderListPresenter> presenterMembersInjector;
  private Provider<SpHelper> spProvider;
  private Provider<OrderRepository> repositoryProvider;
  private Provider<CustomOrderListContract.ViewContract> viewProvider;

  private DaggerCustomOrderListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones already assigned, so spProvider,
   * viewProvider and repositoryProvider must exist before the presenter factory, and the factory
   * before the fragment injector.
   */
  private void initialize(final Builder builder) {  
    this.spProvider = new Factory<SpHelper>(){
        // The AppComponent is captured by the anonymous factory, and sp() is called again on every
        // get; a null result throws.
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public SpHelper get() {
          return Preconditions.checkNotNull(
          appComponent.sp(),
          "Cannot return null from a non-@Nullable component method");      
        }
      };

    this.presenterMembersInjector = CustomOrderListPresenter_MembersInjector.create(spProvider);

    this.viewProvider = CustomOrderListModule_ProvideViewFactory.create(builder.customOrderListModule);

    this.repositoryProvider = new Factory<OrderRepository>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public OrderRepository get() {
          return Preconditions.checkNotNull(
          appComponent.orderRepository(),
          "Cannot return null from a non-@Nullable component method");      
        }
      };

    // The factory is not wrapped in a caching provider, so every get builds a new presenter.
    this.presenterProvider = CustomOrderListPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector = CustomOrderListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CustomOrderListFragment view) {  
    // Each call sets a new presenter on the fragment; the fragment calls this only while its mView
    // is null.
    fragmentMembersInjector.injectMembers(view);
  }


  public static final class Builder {
    private CustomOrderListModule customOrderListModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both inputs must be set before build. A missing one throws IllegalStateException naming its
     * class, and the setters reject null right away.
     */
    public CustomOrderListComponent build() {  
      if (customOrderListModule == null) {
        throw new IllegalStateException(CustomOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomOrderListComponent(this);
    }

    public Builder setCustomOrderListModule(CustomOrderListModule customOrderListModule) {  
      this.customOrderListModule = Preconditions.checkNotNull(customOrderListModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
