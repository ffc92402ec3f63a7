/*
 * Builds the graph behind CostDetailComponent from a CostDetailModule and an AppComponent, both of
 * which Builder.build() requires. initialize wires providers in dependency order: the SpHelper
 * from AppComponent, then the presenter members injector over it, then the View2 from the module.
 * OrderRepository comes next from AppComponent, followed by the presenter provider, and finally
 * the fragment injector that inject() runs. The AppComponent-backed providers query it on each
 * get() and throw if it returns null.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCostDetailComponent implements CostDetailComponent {
  private MembersInjector<CostDetailPresenter> presenterMembersInjector;

  private Provider<CostDetailPresenter> presenterProvider;

  private Provider<SpHelper> spProvider;

  private Provider<CostDetailContract.View2> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private MembersInjector<CostDetailFragment> fragmentMembersInjector;

  private DaggerCostDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.spProvider =
        new Factory<SpHelper>() {
          // Captured from the builder once, so this provider keeps working after the builder is
          // discarded.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector = CostDetailPresenter_MembersInjector.create(spProvider);

    this.viewProvider = CostDetailViewModuleFactory.create(builder.costDetailModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector, which sets the inherited SpHelper, with the view and
    // repository that the presenter's constructor takes.
    this.presenterProvider =
        CostDetailPresenterFactory.create(
            presenterMembersInjector, viewProvider, orderRepositoryProvider);

    // The fragment's presenter and SpHelper are drawn from these providers on each inject call.
    this.fragmentMembersInjector =
        CostDetailFragment_MembersInjector.create(presenterProvider, spProvider);
  }

  @Override
  public void inject(CostDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CostDetailModule costDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public CostDetailComponent build() {
      // A missing module or AppComponent fails here with an IllegalStateException naming the
      // class; the setters already reject null arguments.
      if (costDetailModule == null) {
        throw new IllegalStateException(CostDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCostDetailComponent(this);
    }

    public Builder costDetailModule(CostDetailModule costDetailModule) {
      this.costDetailModule = Preconditions.checkNotNull(costDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
