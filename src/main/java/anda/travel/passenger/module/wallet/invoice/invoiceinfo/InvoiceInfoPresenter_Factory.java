/*
 * Dagger factory that builds an InvoiceInfoPresenter from a View2 and a user repository, then runs
 * member injection. The providers are captured once. Every get reads them again and returns a new
 * presenter. create only forwards to the constructor.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoiceInfoPresenter_Factory implements Factory<InvoiceInfoPresenter> {
  private final MembersInjector<InvoiceInfoPresenter> membersInjector;

  private final Provider<InvoiceInfoContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InvoiceInfoPresenter_Factory(
      MembersInjector<InvoiceInfoPresenter> membersInjector,
      Provider<InvoiceInfoContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The asserts act only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvoiceInfoPresenter get() {
    // The presenter gets the view, then the repository. injectMembers fills its @Inject members
    // afterwards and returns the same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvoiceInfoPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<InvoiceInfoPresenter> create(
      MembersInjector<InvoiceInfoPresenter> membersInjector,
      Provider<InvoiceInfoContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InvoiceInfoPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
