/*
 * Wires the injector that fills a MessageDetailFragment's presenter field. The Builder needs both
 * a MessageDetailModule and an AppComponent. initialize then assigns providers in dependency
 * order, taking the SpHelper and the passengers repository from the AppComponent and the view from
 * the module. The presenter provider combines these, and the fragment injector uses it on each
 * injectMembers call.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  private Provider<SpHelper> spProvider;

  private MembersInjector<MessageDetailPresenter> presenterMembersInjector;

  private Provider<MessageDetailContract.View2> viewProvider;

  private Provider<PassengersRepository> repositoryProvider;

  private Provider<MessageDetailPresenter> presenterProvider;

  private MembersInjector<MessageDetailFragment> injector;

  private DaggerMessageDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every get() reads sp() from the AppComponent captured at build time. A null result fails
    // with a NullPointerException carrying the given message instead of null being injected.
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

    // This must be assigned before presenterProvider, which takes it to set the SpHelper on the
    // presenter after construction.
    this.presenterMembersInjector = MessageDetailPresenter_MembersInjector.create(spProvider);

    this.viewProvider = MessageDetailModule_ProvideViewFactory.create(builder.module);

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

    // The repository reaches the presenter constructor here. All three inputs must already be
    // assigned, or null would be passed in their place.
    this.presenterProvider =
        MessageDetailPresenter_Factory.create(
            presenterMembersInjector, viewProvider, repositoryProvider);

    this.injector = MessageDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module first, then appComponent, and the first one missing is named in the
     * IllegalStateException.
     */
    public MessageDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailComponent(this);
    }

    public Builder module(MessageDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
