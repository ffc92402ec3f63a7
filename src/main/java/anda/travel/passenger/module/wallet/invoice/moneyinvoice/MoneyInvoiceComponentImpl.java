/*
 * Implements MoneyInvoiceComponent by wiring a chain of providers once, in initialize. SpHelper
 * and UserRepository are read from the AppComponent, and the view comes from MoneyInvoiceModule. A
 * presenter provider combines these with a members injector that sets the presenter's SpHelper.
 * The inject method then asks that provider for a presenter and stores it in the fragment. The
 * Builder must receive both the module and the AppComponent before build succeeds.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MoneyInvoiceComponentImpl implements MoneyInvoiceComponent {
  private Provider<SpHelper> spHelperProvider;
  private MembersInjector<MoneyInvoicePresenter> moneyInvoicePresenterMembersInjector;
  private Provider<MoneyInvoiceContract.View2> viewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<MoneyInvoicePresenter> providePresenterProvider;
  private MembersInjector<MoneyInvoiceFragment> moneyInvoiceFragmentMembersInjector;

  private MoneyInvoiceComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get call asks the AppComponent again; a null result throws NullPointerException with
    // this message instead of passing null on.
    this.spHelperProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built before the presenter provider, which takes it as an argument together with the view
    // and repository providers.
    this.moneyInvoicePresenterMembersInjector =
        MoneyInvoicePresenterMembersInjector.create(spHelperProvider);
    this.viewProvider = MoneyInvoiceModule_ProvideViewFactory.create(builder.contractModule);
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
    // The order matters: every provider passed here must already be assigned above, or a null
    // would be captured.
    this.providePresenterProvider =
        MoneyInvoiceModule_ProvidePresenterFactory.create(
            moneyInvoicePresenterMembersInjector, viewProvider, userRepositoryProvider);
    this.moneyInvoiceFragmentMembersInjector =
        MoneyInvoiceFragmentMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MoneyInvoiceFragment fragment) {
    // Every call fills the fragment's presenter field from the presenter provider.
    moneyInvoiceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MoneyInvoiceModule contractModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; otherwise this throws IllegalStateException naming the
     * missing one, while the setters themselves reject null at once.
     */
    public MoneyInvoiceComponent build() {
      if (contractModule == null) {
        throw new IllegalStateException(MoneyInvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MoneyInvoiceComponentImpl(this);
    }

    public Builder moneyInvoiceModule(MoneyInvoiceModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
