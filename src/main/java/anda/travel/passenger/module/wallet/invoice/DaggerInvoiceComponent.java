/*
 * Wires up the invoice screen. The builder collects an InvoiceModule and an AppComponent.
 * initialize turns them into a chain of providers: the shared preferences helper and user
 * repository from AppComponent, plus the view from the module, feed the presenter provider, and
 * the fragment members injector reads that provider. Each provider is created after the ones it
 * takes, and inject only works on a component returned by build with both inputs set.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<SpHelper> sharedPrefsProvider;

  private MembersInjector<InvoicePresenter> presenterMembersInjector;

  private Provider<InvoiceContract.InvoiceContractView> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InvoicePresenter> presenterProvider;

  private MembersInjector<InvoiceFragment> fragmentMembersInjector;

  private DaggerInvoiceComponent(InvoiceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static InvoiceComponentBuilder builder() {
    return new InvoiceComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InvoiceComponentBuilder builder) {

    // Each get calls appComponent.sp() again, and a null result throws NullPointerException with
    // this message instead of reaching the presenter.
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
        InvoicePresenterMembersInjector.create(sharedPrefsProvider);

    // InvoiceFragment builds the module around itself, so the view that reaches the presenter is
    // that fragment.
    this.viewProvider = InvoiceModule_ProvideTripsContractViewFactory.create(builder.module);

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

    // Made after the three providers it takes; moved above them, it would receive fields that are
    // still null.
    this.presenterProvider =
        InvoicePresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);

    this.fragmentMembersInjector = InvoiceFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InvoiceFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class InvoiceComponentBuilder {
    private InvoiceModule module;

    private AppComponent appComponent;

    private InvoiceComponentBuilder() {}

    /**
     * The module is checked first, so when both are unset the message names InvoiceModule. The
     * anonymous factories copy appComponent when the component is built, so later setter calls on
     * this builder do not reach an existing component.
     */
    public InvoiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }

    public InvoiceComponentBuilder setModule(InvoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public InvoiceComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
