/*
 * Fills the SpHelper member that InvoiceInfoPresenter inherits from BasePresenter by passing the
 * provider to BasePresenter_MembersInjector.injectMSP. DaggerInvoiceInfoComponent hands this
 * injector to the presenter factory.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceInfoPresenter_MembersInjector implements MembersInjector<InvoiceInfoPresenter> {
  private final Provider<SpHelper> spManagerProvider;

  public InvoiceInfoPresenter_MembersInjector(
      Provider<SpHelper> spManagerProvider) {
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  public static MembersInjector<InvoiceInfoPresenter> create(
      Provider<SpHelper> spManagerProvider) {
    return new InvoiceInfoPresenter_MembersInjector(spManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceInfoPresenter instance) {
    // A null presenter is rejected with NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spManagerProvider);
  }
}
