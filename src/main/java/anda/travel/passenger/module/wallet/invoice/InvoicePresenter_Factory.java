/*
 * Dagger factory that builds an InvoicePresenter from an invoice view and a user repository, then
 * applies member injection. Every get reads both providers again and returns a fresh presenter.
 * create only forwards to the constructor.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvoicePresenter_Factory implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> membersInjector;

  private final Provider<InvoiceContract.InvoiceContractView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InvoicePresenter_Factory(
      MembersInjector<InvoicePresenter> membersInjector,
      Provider<InvoiceContract.InvoiceContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts check the arguments only when assertions are enabled. Otherwise a null
    // provider is kept and fails with a NullPointerException when get first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvoicePresenter get() {
    // The presenter is constructed with the view first and the repository second. injectMembers
    // then fills its injected members and returns the same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InvoicePresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> membersInjector,
      Provider<InvoiceContract.InvoiceContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InvoicePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
