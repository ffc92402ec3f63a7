/*
 * Injects the BasePresenter part of InvoicePresenter. injectMembers rejects a null presenter with
 * NullPointerException and otherwise hands the shared preferences provider to
 * BasePresenter_MembersInjector.injectMSP. DaggerInvoiceComponent passes this injector to the
 * presenter factory.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePresenterMembersInjector implements MembersInjector<InvoicePresenter> {
  private final Provider<SpHelper> sharedPrefsProvider;

  public InvoicePresenterMembersInjector(Provider<SpHelper> sharedPrefsProvider) {
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<InvoicePresenter> create(Provider<SpHelper> sharedPrefsProvider) {
    return new InvoicePresenterMembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(InvoicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a value, so the base injector decides when get is
    // called.
    BasePresenter_MembersInjector.injectMSP(instance, sharedPrefsProvider);
  }
}
