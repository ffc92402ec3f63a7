/*
 * Injects the BasePresenter part of HistoryInvoicePresenter. injectMembers rejects a null
 * presenter with NullPointerException and otherwise hands the shared preferences provider to
 * BasePresenter_MembersInjector.injectMSP. DaggerHistoryInvoiceComponent gives this injector to
 * the presenter factory.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryPresenterMembersInjector
    implements MembersInjector<HistoryInvoicePresenter> {
  private final Provider<SpHelper> sharedPrefsProvider;

  public HistoryPresenterMembersInjector(Provider<SpHelper> sharedPrefsProvider) {
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<HistoryInvoicePresenter> create(
      Provider<SpHelper> sharedPrefsProvider) {
    return new HistoryPresenterMembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(HistoryInvoicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider rather than a value, so the base injector controls when get is called.
    BasePresenter_MembersInjector.injectMSP(instance, sharedPrefsProvider);
  }
}
