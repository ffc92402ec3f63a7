/*
 * Fills the SpHelper field that RouteInvoicePresenter inherits from BasePresenter, delegating to
 * BasePresenter_MembersInjector.injectMSP with the stored provider. A null presenter is rejected
 * with a NullPointerException first. The component passes this injector to the presenter factory
 * alongside the view and repository providers.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteInvoicePresenter_MembersInjector implements MembersInjector<RouteInvoicePresenter> {
  private final Provider<SpHelper> preferencesProvider;

  public RouteInvoicePresenter_MembersInjector(Provider<SpHelper> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RouteInvoicePresenter> create(
      Provider<SpHelper> preferencesProvider) {
    return new RouteInvoicePresenter_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RouteInvoicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, preferencesProvider);
  }
}
