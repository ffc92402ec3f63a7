/*
 * Builds the injector that fills a MessageFragment's presenter field. A Builder collects a
 * MessageModule and an AppComponent, and both are required. build() then wires providers in
 * dependency order: the SpHelper and the passengers repository come from the AppComponent, and the
 * view comes from the module. These feed the presenter provider, which the fragment injector uses
 * on each injectMembers call.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<MessagePresenter> presenterMembersInjector;

  private Provider<MessageContract.View2> viewProvider;

  private Provider<PassengersRepository> repositoryProvider;

  private Provider<MessagePresenter> presenterProvider;

  private MembersInjector<MessageFragment> injector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() reads from the AppComponent captured at build time. If sp() returns null, a
    // NullPointerException with the given message is thrown instead of null being injected.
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

    // This is assigned before presenterProvider because the presenter factory takes it to set the
    // SpHelper on the presenter after construction.
    this.presenterMembersInjector = MessagePresenter_MembersInjector.create(spProvider);

    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.module);

    this.repositoryProvider =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(
                appComponent.passengersRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the module's view and the AppComponent's repository as constructor inputs with the
    // members injector. All three fields must already be assigned, or null would be passed in
    // their place.
    this.presenterProvider =
        MessagePresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

    this.injector = MessageFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set first. Otherwise an IllegalStateException names the
     * first missing one and no component is made.
     */
    public MessageComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder module(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
