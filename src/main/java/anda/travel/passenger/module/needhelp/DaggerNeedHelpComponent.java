/*
 * Builds the object graph that gives a NeedHelpFragment its presenter. The Builder collects a
 * NeedHelpModule and an AppComponent, and build() refuses to go on if either is missing.
 * initialize then wires providers in order: SpHelper, TagRepository and OrderRepository are
 * fetched from the AppComponent on each get(), and the view comes from the module. These feed the
 * presenter factory, whose output the fragment injector assigns when inject is called.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNeedHelpComponent implements NeedHelpComponent {
  private MembersInjector<NeedHelpFragment> fragmentInjector;
  private MembersInjector<NeedHelpPresenter> presenterInjector;
  private Provider<SpHelper> userProvider;
  private Provider<NeedHelpPresenter> presenterProvider;
  private Provider<TagRepository> tagRepositoryProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<NeedHelpContract.View2> viewProvider;

  private DaggerNeedHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts the AppComponent's sp() into a Provider. Each get() calls through again, and a null
    // result throws NullPointerException with the message below instead of being injected.
    this.userProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(
            appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Fills the SpHelper field the presenter inherits from BasePresenter. It must exist before
    // presenterProvider is built, because the presenter factory takes it as an argument.
    this.presenterInjector = NeedHelpPresenterMembersInjector.create(userProvider);
    // The view is taken from the NeedHelpModule passed to the Builder.
    this.viewProvider = NeedHelpModuleViewFactory.create(builder.module);
    this.tagRepositoryProvider = new Factory<TagRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TagRepository get() {
        return Preconditions.checkNotNull(
            appComponent.tagRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each provider passed here has already been assigned above. Moving this statement earlier
    // would hand the factory null fields.
    this.presenterProvider =
        NeedHelpPresenterFactory.create(
            presenterInjector,
            viewProvider,
            tagRepositoryProvider,
            orderRepositoryProvider);
    // This is the last link in the chain, and inject relies only on this field.
    this.fragmentInjector = NeedHelpFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NeedHelpFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NeedHelpModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters already reject null arguments, so these checks only catch a setter that was
     * never called. A built component therefore always has a module and an AppComponent.
     */
    public NeedHelpComponent build() {
      if (module == null) {
        throw new IllegalStateException(NeedHelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedHelpComponent(this);
    }

    public Builder setModule(NeedHelpModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
