/*
 * Assembles the object graph for the address-settings screen. Builder collects a
 * ChangeaddressModule and an AppComponent, build checks both, and configure chains providers.
 * SpHelper and AddressRepository come from AppComponent, the view comes from the module, and the
 * presenter comes from ChangeaddressPresenter_Factory with presenterInjector. In inject,
 * fragmentInjector hands that presenter to the fragment.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeaddressComponent implements ChangeaddressComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<ChangeaddressPresenter>
      presenterInjector;

  private Provider<ChangeaddressContract.ChangeaddressView> viewProvider;

  private Provider<AddressRepository> repositoryProvider;

  private Provider<ChangeaddressPresenter> presenterProvider;

  private MembersInjector<ChangeaddressFragment>
      fragmentInjector;

  private DaggerChangeaddressComponent(Builder builder) {  
    assert builder != null;
    configure(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before a later factory reads it, so spProvider precedes
   * presenterInjector and presenterProvider precedes fragmentInjector. Swapping them would pass
   * null into create.
   */
  private void configure(final Builder builder) {  
    this.spProvider = new Factory<SpHelper>() {
      // Captures the AppComponent once when configure runs, so later get calls use this reference,
      // not the builder.
      private final AppComponent component = builder.appComponent;

      @Override
      public SpHelper get() {  
        // checkNotNull turns a null from sp() into a NullPointerException carrying this message at
        // the moment the provider is asked, not when the component is built.
        return Preconditions.checkNotNull(
            component.sp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterInjector =
        ChangeaddressPresenter_MembersInjector.create(spProvider);

    this.viewProvider = ChangeaddressModule_ProvideViewFactory.create(builder.module);

    this.repositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public AddressRepository get() {  
        return Preconditions.checkNotNull(
            component.addressRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider =
        ChangeaddressPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    this.fragmentInjector =
        ChangeaddressFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChangeaddressFragment fragment) {  
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ChangeaddressModule module;

    private Builder() {}

    public ChangeaddressComponent build() {  
      // Both dependencies are required: calling build after only setAppComponent throws
      // IllegalStateException naming ChangeaddressModule, and each setter already rejects null
      // through checkNotNull.
      if (module == null) {
        throw new IllegalStateException(ChangeaddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeaddressComponent(this);
    }

    public Builder setModule(ChangeaddressModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
