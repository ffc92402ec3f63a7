/*
 * Implements CustomComponent by wiring providers once from a Builder. SpHelper and TagRepository
 * come from AppComponent and the view comes from CustomModule. These feed a CustomPresenter
 * factory, whose output fills the fragment through the fragment injector. build refuses to run
 * unless both CustomModule and AppComponent were supplied.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomComponent {
  private Provider<TagRepository> repositoryProvider;

  private Provider<CustomContract.View2> viewProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<CustomPresenter> presenterInjector;

  private Provider<CustomPresenter> presenterProvider;

  private MembersInjector<CustomFragment> fragmentInjector;

  private DaggerCustomComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Anonymous factory that calls sp() on AppComponent at each get; a null result fails in
    // checkNotNull instead of being injected.
    this.spProvider =
        new Factory<SpHelper>() {
          // The AppComponent reference is captured when the factory is created, so later changes
          // to the builder don't affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: presenterInjector and the view and repository providers must exist before
    // presenterProvider is built from them.
    this.presenterInjector = CustomPresenter_MembersInjector.create(spProvider);

    this.viewProvider = CustomModule_ProvideViewFactory.create(builder.customModule);

    // Same pattern as spProvider, with tagRepository() checked for null on every get.
    this.repositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector with the view and repository providers, which match the two
    // parameters of CustomPresenter's constructor.
    this.presenterProvider =
        CustomPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    // The fragment injector receives presenterProvider, so each inject call obtains its presenter
    // through this chain.
    this.fragmentInjector = CustomFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CustomFragment fragment) {
    // Only CustomFragment instances can be injected, and a null fragment throws
    // NullPointerException.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CustomModule customModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are mandatory; a missing one throws IllegalStateException naming its class.
     */
    public CustomComponent build() {
      if (customModule == null) {
        throw new IllegalStateException(CustomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomComponent(this);
    }

    public Builder customModule(CustomModule customModule) {
      // checkNotNull rejects a null argument right away, so build only sees null when a setter was
      // never called.
      this.customModule = Preconditions.checkNotNull(customModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
