/*
 * Fills the fragment's package-visible presenter field from a Provider. The injectMembers method
 * rejects a null fragment with NullPointerException. The static injectFragment does the same
 * assignment without that check.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyInvoiceFragmentMembersInjector implements MembersInjector<MoneyInvoiceFragment> {
  private final Provider<MoneyInvoicePresenter> presenterProvider;

  public MoneyInvoiceFragmentMembersInjector(Provider<MoneyInvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoneyInvoiceFragment> create(
      Provider<MoneyInvoicePresenter> presenterProvider) {
    return new MoneyInvoiceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoneyInvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider rather than reusing an earlier one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(
      MoneyInvoiceFragment instance, Provider<MoneyInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
