/*
 * Fills the SpHelper field that MoneyInvoicePresenter inherits from BasePresenter by delegating to
 * BasePresenter_MembersInjector.injectMSP. A null presenter throws NullPointerException. The
 * component passes this injector into the presenter provider.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyInvoicePresenterMembersInjector implements MembersInjector<MoneyInvoicePresenter> {
  private final Provider<SpHelper> spHelperProvider;

  public MoneyInvoicePresenterMembersInjector(Provider<SpHelper> spHelperProvider) {
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<MoneyInvoicePresenter> create(Provider<SpHelper> spHelperProvider) {
    return new MoneyInvoicePresenterMembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(MoneyInvoicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spHelperProvider);
  }
}
