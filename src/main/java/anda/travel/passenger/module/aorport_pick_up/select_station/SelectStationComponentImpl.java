/*
 * Wires the station screen's objects together by hand. initialize builds providers for SpHelper
 * and RepositoryProxy that read from AppComponent, a view provider from the module, and a
 * presenter factory that combines them; inject then sets the fragment's presenter. build requires
 * both the module and the AppComponent. No provider here caches its result, so each inject call
 * creates a fresh presenter.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.module.aorport_pick_up.select_station.SelectStationContract.View2;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 选择站点或者机场 component
 */
public final class SelectStationComponentImpl implements SelectStationComponent {
  private Provider<SpHelper> sharedPrefsProvider;

  private MembersInjector<SelectStationPresenter> presenterMembersInjector;

  private Provider<View2> viewProvider;

  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<SelectStationPresenter> presenterProvider;

  private MembersInjector<SelectStationFragment> fragmentMembersInjector;

  private SelectStationComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks AppComponent for SpHelper on every get and throws NullPointerException if it returns
    // null.
    this.sharedPrefsProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This injector fills the base presenter's SpHelper field after the presenter has been
    // constructed.
    this.presenterMembersInjector =
        SelectStationPresenter_MembersInjector.create(sharedPrefsProvider);

    this.viewProvider =
        SelectStationModule_ProvideViewFactory.create(builder.module);

    // The repository follows the same pattern; the view and the repository go to the presenter
    // constructor, while SpHelper is injected afterwards.
    this.configRepositoryProvider =
        new Factory<RepositoryProxy>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RepositoryProxy get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the three providers above, which it captures when created; moving it earlier
    // would pass null providers and trip the factory's asserts when assertions are enabled.
    this.presenterProvider =
        SelectStationPresenter_Factory.create(
            presenterMembersInjector, viewProvider, configRepositoryProvider);

    this.fragmentMembersInjector = SelectStationFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectStationFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectStationModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null, so these checks fire only when a setter was never called.
     */
    public SelectStationComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectStationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectStationComponentImpl(this);
    }

    public Builder module(SelectStationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
