/*
 * Dagger factory that creates a HistoryInvoicePresenter from the history view and a user
 * repository, then runs member injection on it. The two providers are stored at construction. Each
 * get asks them again and yields a new presenter. create is a static shortcut to the constructor.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryInvoicePresenter_Factory implements Factory<HistoryInvoicePresenter> {
  private final MembersInjector<HistoryInvoicePresenter> membersInjector;

  private final Provider<HistoryInvoiceContract.HistoryInvoiceContractView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public HistoryInvoicePresenter_Factory(
      MembersInjector<HistoryInvoicePresenter> membersInjector,
      Provider<HistoryInvoiceContract.HistoryInvoiceContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java asserts run only with assertions enabled. Without them, a null provider is stored and
    // first fails with a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HistoryInvoicePresenter get() {
    // Constructor arguments come first, in view then repository order. injectMembers then fills
    // the presenter's @Inject members and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HistoryInvoicePresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<HistoryInvoicePresenter> create(
      MembersInjector<HistoryInvoicePresenter> membersInjector,
      Provider<HistoryInvoiceContract.HistoryInvoiceContractView> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HistoryInvoicePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
