/*
 * Fills HistoryInvoiceFragment.presenter from a provider. injectMembers rejects a null fragment
 * with NullPointerException, while the static injectPresenter sets the field without that check.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryFragmentMembersInjector
    implements MembersInjector<HistoryInvoiceFragment> {
  private final Provider<HistoryInvoicePresenter> presenterProvider;

  public HistoryFragmentMembersInjector(Provider<HistoryInvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryInvoiceFragment> create(
      Provider<HistoryInvoicePresenter> presenterProvider) {
    return new HistoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryInvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per injection, so injecting the same fragment again replaces its presenter with
    // whatever the provider returns then.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HistoryInvoiceFragment instance, Provider<HistoryInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
