/*
 * Wires up the invoice history screen. The builder collects a HistoryInvoiceModule and an
 * AppComponent. initialize turns them into a chain of providers: the shared preferences helper and
 * user repository from AppComponent, and the view from the module, feed the presenter provider,
 * which the fragment members injector then reads. Each provider is created after the ones it
 * takes, and inject only works on a component returned by build with both inputs set.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHistoryInvoiceComponent implements HistoryInvoiceComponent {
  private Provider<SpHelper> sharedPrefsProvider;

  private MembersInjector<HistoryInvoicePresenter> presenterMembersInjector;

  private Provider<HistoryInvoiceContract.HistoryInvoiceContractView> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HistoryInvoicePresenter> presenterProvider;

  private MembersInjector<HistoryInvoiceFragment> fragmentMembersInjector;

  private DaggerHistoryInvoiceComponent(HistoryInvoiceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static HistoryInvoiceComponentBuilder builder() {
    return new HistoryInvoiceComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HistoryInvoiceComponentBuilder builder) {

    // Each get asks appComponent again, and a null helper throws NullPointerException with this
    // message rather than being injected.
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

    this.presenterMembersInjector =
        HistoryPresenterMembersInjector.create(sharedPrefsProvider);

    // HistoryInvoiceFragment builds the module around itself, so the presenter's view is that
    // fragment.
    this.viewProvider = HistoryInvoiceModule_ProvideTripsContractViewFactory.create(builder.module);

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

    // Must follow the three providers it takes; created earlier, it would receive fields that are
    // still null.
    this.presenterProvider =
        HistoryInvoicePresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector = HistoryFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HistoryInvoiceFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class HistoryInvoiceComponentBuilder {
    private HistoryInvoiceModule module;

    private AppComponent appComponent;

    private HistoryInvoiceComponentBuilder() {}

    /**
     * The module is checked before appComponent, so a builder with neither set reports the module.
     * Setters reject null at once, so these checks only catch values that were never set.
     */
    public HistoryInvoiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            HistoryInvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryInvoiceComponent(this);
    }

    public HistoryInvoiceComponentBuilder setModule(HistoryInvoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HistoryInvoiceComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
