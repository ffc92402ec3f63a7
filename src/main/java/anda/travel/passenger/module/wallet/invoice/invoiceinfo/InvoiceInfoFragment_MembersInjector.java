/*
 * Sets InvoiceInfoFragment's presenter field from a provider. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectPresenter sets the field on the given
 * instance without that check.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceInfoFragment_MembersInjector implements MembersInjector<InvoiceInfoFragment> {
  private final Provider<InvoiceInfoPresenter> presenterProvider;

  public InvoiceInfoFragment_MembersInjector(
      Provider<InvoiceInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceInfoFragment> create(
      Provider<InvoiceInfoPresenter> presenterProvider) {
    return new InvoiceInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pulls a presenter from the provider on every call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoiceInfoFragment instance, Provider<InvoiceInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
