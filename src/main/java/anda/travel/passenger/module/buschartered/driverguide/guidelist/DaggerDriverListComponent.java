/*
 * Wires the driver-list screen for Dagger. initialize creates the providers in dependency order.
 * SpHelper and the guide repository come from the AppComponent, and the view comes from
 * DriverListModule. These feed GuideListPresenter's members injector and factory, and the
 * presenter factory feeds the fragment's injector. inject then sets the fragment's presenter
 * field, and the Builder needs both the module and the AppComponent before build.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverListComponent implements DriverListComponent {
  private MembersInjector<DriverListFragment> fragmentInjector;

  private MembersInjector<GuideListPresenter> injectorProvider;

  private Provider<DriverListContract.View> presenterProvider;

  private Provider<SpHelper> spProvider;

  private Provider<GuideForwardingRepository> repositoryProvider;

  private Provider<GuideListPresenter> presenterFactory;

  private DaggerDriverListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get reads SpHelper from the AppComponent and throws NullPointerException if the
    // component returns null.
    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must exist before presenterFactory is created, because it is that factory's first
    // argument.
    this.injectorProvider = GuideListPresenter_MembersInjector.create(spProvider);

    // Supplies the DriverListContract.View held by the module, which is the fragment the module
    // was built with.
    this.presenterProvider = DriverListModule_ProvideViewFactory.create(builder.moduleBuilder);

    // The repository comes from the AppComponent's CharteredRepository method and is checked for
    // null in the same way.
    this.repositoryProvider =
        new Factory<GuideForwardingRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GuideForwardingRepository get() {
            return Preconditions.checkNotNull(
                appComponent.CharteredRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created only after the members injector, view provider and repository provider are set,
    // because it takes all three.
    this.presenterFactory =
        GuideListPresenter_Factory.create(
            injectorProvider, presenterProvider, repositoryProvider);

    // This needs presenterFactory, so it is built last.
    this.fragmentInjector =
        DriverListFragment_MembersInjector.create(presenterFactory);
  }

  @Override
  public void inject(DriverListFragment driverListFragment) {
    // Sets the fragment's presenter field using the chain built in initialize.
    fragmentInjector.injectMembers(driverListFragment);
  }

  public static final class Builder {
    private DriverListModule moduleBuilder;

    private AppComponent appComponent;

    private Builder() {}

    public DriverListComponent build() {
      // Both dependencies are required. A missing one fails at build with IllegalStateException,
      // and the message names the class.
      if (moduleBuilder == null) {
        throw new IllegalStateException(DriverListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverListComponent(this);
    }

    public Builder module(DriverListModule module) {
      // Null is rejected here, so build sees a missing value only when the setter was never
      // called.
      this.moduleBuilder = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
