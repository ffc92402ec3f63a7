/*
 * Builds the object graph for the driver guide fragment. The builder requires both a
 * DriverGuideModule and an AppComponent. initialize chains providers so that the SpHelper and
 * repository come from the AppComponent, the view comes from the module, and the presenter is
 * assembled from all three. inject then hands that presenter to the fragment through its members
 * injector. The private constructor runs initialize before any inject call is possible.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverGuideComponent implements DriverGuideComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<DriverGuidePresenter> presenterMembersInjector;

  private Provider<DriverGuideContract.DriverGuideViewContract> provideViewProvider;

  private Provider<anda.travel.passenger.data.guide.GuideForwardingRepository> CharteredRepositoryProvider;

  private Provider<DriverGuidePresenter> presenterProvider;

  private MembersInjector<DriverGuideFragment> driverGuideFragmentMembersInjector;

  private DaggerDriverGuideComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Calls appComponent.sp() on each get; a null result throws a NullPointerException with the
    // message below instead of injecting null.
    this.spProvider = new Factory<SpHelper>(){
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return provide();
          }

          public SpHelper provide(){
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: each provider built here is passed into those created after it, so reordering
    // would hand an unset field to create.
    this.presenterMembersInjector = DriverGuidePresenter_MembersInjector.create(spProvider);
    this.provideViewProvider = DriverGuideModule_ProvideViewFactory.create(builder.driverGuideModule);
    this.CharteredRepositoryProvider = new Factory<anda.travel.passenger.data.guide.GuideForwardingRepository>(){
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public anda.travel.passenger.data.guide.GuideForwardingRepository get() {
            return provide();
          }

          public anda.travel.passenger.data.guide.GuideForwardingRepository provide(){
            return Preconditions.checkNotNull(
                appComponent.CharteredRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter gets its view and its repository here, and its SpHelper through the members
    // injector.
    this.presenterProvider =
        DriverGuidePresenter_Factory.create(
            presenterMembersInjector, provideViewProvider, CharteredRepositoryProvider);
    this.driverGuideFragmentMembersInjector =
        DriverGuideFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverGuideFragment fragment) {  
    driverGuideFragmentMembersInjector.injectMembers(fragment);
  }

  
  public static final class Builder {
    private DriverGuideModule driverGuideModule;

    private AppComponent appComponent;

    private Builder() {  
    }
    
    /**
     * Both parts are required; missing either throws IllegalStateException naming the unset type.
     */
    public DriverGuideComponent build() {  
      if (driverGuideModule == null) {
        throw new IllegalStateException(DriverGuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverGuideComponent(this);
    }
    
    /**
     * Null is rejected at once here rather than at build.
     */
    public Builder setDriverGuideModule(DriverGuideModule driverGuideModule) {  
      this.driverGuideModule = Preconditions.checkNotNull(driverGuideModule);
      return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
