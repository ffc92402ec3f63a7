/*
 * Builds the object graph for the bank card list screen and fills a CardListActivity's injected
 * fields. The builder must receive both a CardListModule and an AppComponent before build.
 * initialize then wires every provider once. The log record repository, shared-preference helper
 * and user repository are read from the AppComponent on demand. The view comes from the module,
 * and the presenter factory combines them. inject only runs the activity members injector prepared
 * there.
 */
package anda.travel.passenger.module.bankcard.list.di;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.bankcard.list.CardListActivityMembersInjector;
import anda.travel.passenger.module.bankcard.list.CardListContract;
import anda.travel.passenger.module.bankcard.list.CardListPresenter;
import anda.travel.passenger.module.bankcard.list.CardListPresenterMembersInjector;
import anda.travel.passenger.module.bankcard.list.CardListPresenter_Factory;
import anda.travel.utils.SpHelper;

public final class DaggerCardListComponent implements CardListComponent {
  private javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider;

  private javax.inject.Provider<SpHelper> spProvider;

  private MembersInjector<CardListPresenter> presenterLazy;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<CardListPresenter> presenterProvider;

  private MembersInjector<CardListActivity> activityMembersInjector;
  private javax.inject.Provider<CardListContract.View2> cardListModelProvider;

  /**
   * Private: instances come only from CardListComponentBuilder.build, which has already checked
   * both dependencies.
   */
  private DaggerCardListComponent(CardListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CardListComponentBuilder builder() {
    return new CardListComponentBuilder();
  }

  /**
   * Order matters here. spProvider must exist before presenterLazy. presenterLazy,
   * cardListModelProvider and userRepositoryProvider must all exist before presenterProvider. Each
   * create call captures the references passed to it at that moment, so a field still null when
   * passed would be captured as null.
   */
  private void initialize(final CardListComponentBuilder builder) {

    // Each anonymous factory copies builder.appComponent into its own field and asks it again on
    // every get, failing fast if the AppComponent returns null.
    this.logRecordRepositoryProvider = new dagger.internal.Factory<LogRecordRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LogRecordRepository get() {
        return Preconditions.checkNotNull(
            appComponent.logRecordRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider =
        new dagger.internal.Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Injector for the presenter's own fields, fed only the shared-preference helper.
    this.presenterLazy = CardListPresenterMembersInjector.create(spProvider);
    this.cardListModelProvider = CardListModule_ProvideViewFactory.create(builder.cardListModule);
    this.userRepositoryProvider = new dagger.internal.Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        CardListPresenter_Factory.create(presenterLazy, cardListModelProvider, userRepositoryProvider);
    this.activityMembersInjector =
        CardListActivityMembersInjector.create(logRecordRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void inject(CardListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class CardListComponentBuilder {
    private CardListModule cardListModule;

    private AppComponent appComponent;

    private CardListComponentBuilder() {}

    /**
     * Both dependencies are required; a missing one throws IllegalStateException naming the class,
     * instead of a failure later inside a provider.
     */
    public CardListComponent build() {
      if (cardListModule == null) {
        throw new IllegalStateException(
            CardListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardListComponent(this);
    }

    public CardListComponentBuilder cardListModule(CardListModule cardListModule) {
      // Null is rejected here at once, so the null checks in build only catch a setter that was
      // never called.
      this.cardListModule = Preconditions.checkNotNull(cardListModule);
      return this;
    }

    public CardListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
