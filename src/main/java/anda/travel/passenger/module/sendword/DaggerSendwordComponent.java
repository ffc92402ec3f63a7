/*
 * Builds the object graph for `SendwordFragment`. The `Builder` collects a `SendwordModule` and an
 * `AppComponent`, and `build` refuses to continue unless both are set. `initialize` then chains
 * the providers once per component. Each `inject` call runs the fragment injector, which asks the
 * presenter factory for a presenter. That factory takes the tag repository from `AppComponent`,
 * the view from the module, and a members injector that fills the presenter's `SpHelper` from
 * `AppComponent.sp()`.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendwordComponent implements SendwordComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<SendwordPresenter> presenterMembersInjector;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<SendwordContract.View> moduleProvider;

  private Provider<SendwordPresenter> presenterProvider;

  private MembersInjector<SendwordFragment> fragmentMembersInjector;

  private DaggerSendwordComponent(Builder builder) {
    // Plain `assert` only runs when the JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each `get()` asks the `AppComponent` again and throws if it returns null.
    this.spProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This injector is handed to the presenter factory so the inherited `SpHelper` field is filled
    // on each presenter it produces.
    this.presenterMembersInjector = SendwordPresenter_MembersInjector.create((Provider) spProvider);

    this.tagRepositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module, which `SendwordFragment` builds around itself.
    this.moduleProvider = SendwordModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        SendwordPresenter_Factory.create(
            (MembersInjector) presenterMembersInjector,
            (Provider) tagRepositoryProvider,
            (Provider) moduleProvider);


    this.fragmentMembersInjector =
        SendwordFragment_MembersInjector.create((Provider) presenterProvider);
  }

  @Override
  public void inject(SendwordFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SendwordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws `IllegalStateException` naming whichever dependency was never supplied.
     */
    public SendwordComponent build() {
      if (module == null) {
        throw new IllegalStateException(SendwordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendwordComponent(this);
    }

    /**
     * A null argument fails immediately with a `NullPointerException` instead of surfacing later
     * in `build`.
     */
    public Builder module(SendwordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
