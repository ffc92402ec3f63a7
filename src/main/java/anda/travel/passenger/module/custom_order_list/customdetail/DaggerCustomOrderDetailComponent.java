/*
 * Wires the order detail screen together for Dagger. initialize builds a chain of providers:
 * SpHelper and OrderRepository are read from AppComponent and the view comes from
 * CustomOrderDetailModule. These feed the presenter factory, which in turn feeds the fragment
 * injector. Builder needs both the module and AppComponent before build, and inject then fills the
 * fragment's presenter.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomOrderDetailComponent implements CustomOrderDetailComponent {
  private Provider<SpHelper> schedulersProvider;

  private MembersInjector<CustomOrderDetailPresenter> presenterMembersInjector;

  private Provider<CustomOrderDetailContract.View> viewProvider;

  private Provider<OrderRepository> repositoryProvider;

  private Provider<CustomOrderDetailPresenter> presenterProvider;

  private MembersInjector<CustomOrderDetailFragment> fragmentMembersInjector;

  private DaggerCustomOrderDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Captures the app component once; each get asks it for sp() again and rejects a null result.
    this.schedulersProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(appComponent.sp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector =
        CustomOrderDetailPresenter_MembersInjector.create(schedulersProvider);

    this.viewProvider =
        CustomOrderDetailModule_ProvideViewFactory.create(builder.module);

    this.repositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The factory is unscoped, so every presenter request constructs a new presenter.
    this.presenterProvider =
        CustomOrderDetailPresenter_Factory.create(this.presenterMembersInjector, viewProvider, repositoryProvider);

    this.fragmentMembersInjector =
        CustomOrderDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CustomOrderDetailFragment fragment) {
    // Each call creates a new presenter and stores it in the fragment.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CustomOrderDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CustomOrderDetailComponent build() {
      // Both parts are required, and a missing one fails build with an IllegalStateException
      // naming its class.
      if (module == null) {
        throw new IllegalStateException(CustomOrderDetailModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerCustomOrderDetailComponent(this);
    }

    public Builder module(CustomOrderDetailModule module) {
      // Null is rejected at once with a NullPointerException, here and in appComponent below,
      // before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
