package anda.travel.passenger.module.bankcard.list.di;

import a.a.j;
import a.e;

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

/**
 * Every provider is built once in initialize, so all inject calls share the same provider chain.
 */
public final class DaggerCardListComponent implements CardListComponent {
  private javax.b.c<LogRecordRepository> logRecordRepositoryProvider;

  private javax.b.c<SpHelper> spProvider;

  private e<CardListPresenter> presenterLazy;

  private javax.b.c<UserRepository> userRepositoryProvider;

  private javax.b.c<CardListPresenter> presenterProvider;

  private e<CardListActivity> activityMembersInjector;
  private javax.b.c<CardListContract.View2> cardListModelProvider;

  private DaggerCardListComponent(CardListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CardListComponentBuilder builder() {
    return new CardListComponentBuilder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed on. For example, spProvider
   * comes before presenterLazy, and presenterProvider before activityMembersInjector. Reordering
   * would pass null into the later create calls.
   */
  private void initialize(final CardListComponentBuilder builder) {

    this.logRecordRepositoryProvider = new a.a.e<LogRecordRepository>() {
      // Captures the app component when the component is built, so later builder calls do not
      // affect this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LogRecordRepository get() {
        // A null from the app component is rejected when the value is looked up, not when the
        // component is built.
        return j.a(
            appComponent.logRecordRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider =
        new a.a.e<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return j.a(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter's members are filled from spProvider, separately from its constructor
    // arguments.
    this.presenterLazy = CardListPresenterMembersInjector.create(spProvider);
    this.cardListModelProvider = CardListModule_ProvideViewFactory.create(builder.cardListModule);
    this.userRepositoryProvider = new a.a.e<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return j.a(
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
    // Delegates entirely to the members injector assembled in initialize.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class CardListComponentBuilder {
    private CardListModule cardListModule;

    private AppComponent appComponent;

    private CardListComponentBuilder() {}

    /**
     * Both dependencies are mandatory. A missing one is reported here rather than as a null later
     * inside a provider.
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

    /**
     * Returns the builder so calls can be chained. Setting a value twice keeps the last one.
     */
    public CardListComponentBuilder cardListModule(CardListModule cardListModule) {
      this.cardListModule = j.a(cardListModule);
      return this;
    }

    public CardListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = j.a(appComponent);
      return this;
    }
  }
}
