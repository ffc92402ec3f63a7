/*
 * Dagger factory that builds a MoneyInvoicePresenter by calling its constructor with a View2 and a
 * user repository, then applies member injection. The providers are stored at construction. Each
 * get asks them again, so every call returns a new presenter. create is a static shortcut to the
 * constructor.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoneyInvoiceModule_ProvidePresenterFactory implements Factory<MoneyInvoicePresenter> {
  private final MembersInjector<MoneyInvoicePresenter> membersInjector;

  private final Provider<MoneyInvoiceContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MoneyInvoiceModule_ProvidePresenterFactory(
      MembersInjector<MoneyInvoicePresenter> membersInjector,
      Provider<MoneyInvoiceContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider is kept and throws
    // a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MoneyInvoicePresenter get() {
    // The view is passed before the repository. injectMembers then fills the presenter's @Inject
    // members and returns it unchanged otherwise.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MoneyInvoicePresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<MoneyInvoicePresenter> create(
      MembersInjector<MoneyInvoicePresenter> membersInjector,
      Provider<MoneyInvoiceContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MoneyInvoiceModule_ProvidePresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
