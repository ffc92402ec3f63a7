/*
 * Wires InvoiceInfoFragment's dependencies from an InvoiceInfoModule and the app-wide
 * AppComponent. The builder requires both before build. initialize then links the providers: the
 * presenter provider draws the view from the module and UserRepository from AppComponent, and also
 * receives the members injector that supplies SpHelper. inject hands a presenter from that chain
 * to the fragment.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceInfoComponent implements InvoiceInfoComponent {
  private Provider<SpHelper> spManagerProvider;

  private Provider<InvoiceInfoPresenter> presenterProvider;

  private MembersInjector<InvoiceInfoPresenter> presenterMembersInjector;

  private Provider<InvoiceInfoContract.View2> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<InvoiceInfoFragment> fragmentMembersInjector;

  private DaggerInvoiceInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter members injector and the view and repository providers must
   * exist before presenterProvider is built from them, and presenterProvider must exist before the
   * fragment injector that uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks AppComponent.sp() on every get rather than holding a value. A null result is rejected
    // with the given message.
    this.spManagerProvider = new Factory<SpHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SpHelper get() {
        return Preconditions.checkNotNull(
            appComponent.sp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector =
        InvoiceInfoPresenter_MembersInjector.create(spManagerProvider);
    this.viewProvider = InvoiceInfoModule_ProvideViewFactory.create(builder.invoiceInfoModule);
    // Performs the same per-call lookup for the user repository, also rejecting a null result.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        InvoiceInfoPresenter_Factory.create(
            presenterMembersInjector, viewProvider, userRepositoryProvider);
    this.fragmentMembersInjector =
        InvoiceInfoFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Sets only the fragment's presenter field, using whatever presenterProvider returns for this
   * call.
   */
  @Override
  public void inject(InvoiceInfoFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvoiceInfoModule invoiceInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent are required. A missing one raises
     * IllegalStateException naming the missing type.
     */
    public InvoiceInfoComponent build() {
      if (invoiceInfoModule == null) {
        throw new IllegalStateException(InvoiceInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceInfoComponent(this);
    }

    /**
     * A null argument is rejected here, at the setter, rather than at build time.
     */
    public Builder invoiceInfoModule(InvoiceInfoModule invoiceInfoModule) {
      this.invoiceInfoModule = Preconditions.checkNotNull(invoiceInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
