/*
 * Fills InvoiceFragment.presenter from a provider. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter sets the field without that check.
 */
package anda.travel.passenger.module.wallet.invoice;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceFragmentMembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceFragmentMembersInjector(Provider<InvoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<InvoicePresenter> presenterProvider) {
    return new InvoiceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so a fragment injected twice receives whatever the provider
    // returns each time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoiceFragment instance, Provider<InvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
