/*
 * Dagger component that wires the login screen. initialize builds providers in dependency order.
 * SpHelper and UserRepository come from AppComponent and the view comes from LoginModule. These
 * feed the LoginPresenter factory, and the presenter provider feeds the fragment's members
 * injector. inject(LoginFragment) then assigns a presenter to the fragment. Instances can only be
 * made through the builder, which requires both inputs.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<LoginPresenter> presenterMembersInjector;

  private Provider<LoginContract.View2> viewProvider;

  private Provider<LoginPresenter> presenterProvider;

  private MembersInjector<LoginFragment> fragmentMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SpHelper> spProvider;

  /**
   * Private, so build() is the only way to create one, and the builder's checks always run first.
   */
  private DaggerLoginComponent(DaggerLoginComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerLoginComponentBuilder builder() {
    return new DaggerLoginComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerLoginComponentBuilder builder) {
    // Each get() asks the captured AppComponent again and throws a NullPointerException with this
    // message if it returns null.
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
    // Created before presenterProvider because the presenter factory takes it to fill the
    // presenter's sp fields after construction.
    this.presenterMembersInjector = LoginPresenterMembersInjector.create(spProvider);
    this.viewProvider = LoginModule_ProvideViewFactory.create(builder.module);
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
    // Combines the members injector, the module's view and the repository. The fragment injector
    // below depends on this provider, so it must be created first.
    this.presenterProvider =
        LoginPresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);
    this.fragmentMembersInjector = LoginFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LoginFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerLoginComponentBuilder {
    private LoginModule module;

    private AppComponent appComponent;

    private DaggerLoginComponentBuilder() {}

    /**
     * Throws IllegalStateException naming whichever of the module or AppComponent was not set. The
     * module is checked first.
     */
    public LoginComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public DaggerLoginComponentBuilder setModule(LoginModule module) {
      // Rejects null immediately, so build() never sees a null that was set on purpose.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerLoginComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
