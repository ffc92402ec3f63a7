/*
 * Assembles the objects SettingFragment needs from an AppComponent and a SettingModule. Builder
 * collects both, initialize wires the providers once, and inject hands the fragment to
 * fragmentMembersInjector, which fills its presenter, user repository and preferences fields.
 * App-level objects come from AppComponent through small Factory wrappers and the view comes from
 * the module. The presenter factory combines the view, both repositories and the presenter's
 * member injector.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SpHelper> preferencesProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingPresenter> presenterMembersInjector;

  private MembersInjector<SettingFragment> fragmentMembersInjector;

  private Provider<SettingContract.View2> contractProvider;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper copies builder.appComponent once and asks it again on every get(); a null from
    // the component raises a NullPointerException with the quoted message instead of reaching an
    // injected field.
    this.preferencesProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers are assigned in dependency order: this injector needs preferencesProvider,
    // presenterProvider needs this injector plus the view and repository providers, and the
    // fragment injector needs presenterProvider, so moving an assignment earlier would pass a
    // still-null field.
    this.presenterMembersInjector =
        SettingPresenter_MembersInjector.create(preferencesProvider);

    // The SettingContract.View2 instance comes from the SettingModule given to the builder.
    this.contractProvider =
        SettingModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        SettingPresenter_Factory.create(
            presenterMembersInjector,
            contractProvider,
            userRepositoryProvider,
            addressRepositoryProvider);

    this.fragmentMembersInjector =
        SettingFragment_MembersInjector.create(
            presenterProvider, userRepositoryProvider, preferencesProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent are required; a missing one fails here with an
     * IllegalStateException naming its type rather than later during injection.
     */
    public SettingComponent build() {
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder module(SettingModule module) {
      // Null arguments are rejected at once, so build() only sees null for a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
