/*
 * Builds the object graph for the menu screen. The builder requires both a MenuModule and an
 * AppComponent. initialize then wires providers that pull SpHelper, UserRepository and
 * UserLocationParams from the AppComponent and the view from the module. inject passes a fragment
 * to a members injector that fills its three fields. Providers are created in dependency order,
 * because each one must exist before it is handed to the next factory: the presenter factory needs
 * the presenter injector, view and repository, and the fragment injector needs the presenter,
 * location and preference providers.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuComponent {
  private Provider<MenuContract.View2> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MenuPresenter> presenterProvider;

  private Provider<SpHelper> preferenceHelperProvider;

  private MembersInjector<MenuPresenter> menuPresenterMembersInjector;

  private Provider<UserLocationParams> locationParamsProvider;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Private, so the only way in is build(), which has already checked that both inputs are set.
   */
  private DaggerMenuComponent(MenuComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static MenuComponentBuilder builder() {  
    return new MenuComponentBuilder();
  }

  /**
   * Each anonymous Factory keeps builder.appComponent and asks it again on every get().
   * Preconditions.checkNotNull turns a null answer into a NullPointerException carrying the given
   * message.
   */
  private void initialize(final MenuComponentBuilder builder) {  
    this.preferenceHelperProvider = new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
			appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        
        };
    // The preference provider is created first because the presenter injector here and the
    // fragment injector at the end both reuse it.
    this.menuPresenterMembersInjector = MenuPresenterMembersInjector.create(preferenceHelperProvider);
    this.viewProvider = MenuModule_ProvideViewFactory.create(builder.menuModule);
    this.userRepositoryProvider = new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
			appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        
        };
    // Needs menuPresenterMembersInjector, viewProvider and userRepositoryProvider to be set
    // already; moving this line above them would pass null providers into the factory.
    this.presenterProvider = MenuPresenter_Factory.create(menuPresenterMembersInjector, viewProvider, userRepositoryProvider);
    this.locationParamsProvider = new Factory<UserLocationParams>() {
          private final AppComponent appComponent = builder.appComponent;
  
          @Override
          public UserLocationParams get() {
            return Preconditions.checkNotNull(
			appComponent.userLocationParams(), "Cannot return null from a non-@Nullable component method");
          }
        
        };
    this.menuFragmentMembersInjector = MenuFragment_MembersInjector.create(presenterProvider, locationParamsProvider, preferenceHelperProvider);
  }

  /**
   * Fills presenter, locationParams and preferenceHelper on the fragment in one call.
   */
  @Override
  public void inject(MenuFragment fragment) {
    menuFragmentMembersInjector.injectMembers(fragment);
  }
  
  
  public static final class MenuComponentBuilder {
    private MenuModule menuModule;
  
    private AppComponent appComponent;
  
    private MenuComponentBuilder() {
    }
    
    /**
     * Throws IllegalStateException naming the missing type if a setter was never called. The
     * setters reject null, so a null argument cannot reach this point.
     */
    public MenuComponent build() {
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }
    
  
    public MenuComponentBuilder menuModule(MenuModule menuModule) {
      this.menuModule = Preconditions.checkNotNull(menuModule);
      return this;
    }
  
    public MenuComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
