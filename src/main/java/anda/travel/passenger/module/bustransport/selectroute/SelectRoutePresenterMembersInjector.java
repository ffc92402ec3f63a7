/*
 * Fills the field-injected dependencies of a SelectRoutePresenter from the providers given at
 * creation. These are the SpHelper field inherited from BasePresenter, the presenter's own
 * SpHelper field and its BusinessManager field.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoutePresenterMembersInjector
    implements MembersInjector<SelectRoutePresenter> {
  private final Provider<SpHelper> preferencesProvider;

  private final Provider<BusinessManager> businessManagerProvider;

  public SelectRoutePresenterMembersInjector(
      Provider<SpHelper> preferencesProvider, Provider<BusinessManager> businessManagerProvider) {
    // These checks work only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  public static MembersInjector<SelectRoutePresenter> create(
      Provider<SpHelper> preferencesProvider, Provider<BusinessManager> businessManagerProvider) {
    return new SelectRoutePresenterMembersInjector(preferencesProvider, businessManagerProvider);
  }

  @Override
  public void injectMembers(SelectRoutePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, through BasePresenter's own injector.
    // preferencesProvider.get() is then called again for this class's field, so the two calls
    // reach the provider separately.
    BasePresenter_MembersInjector.injectMSP(instance, preferencesProvider);
    instance.preferences = preferencesProvider.get();
    instance.businessManager = businessManagerProvider.get();
  }

  /**
   * This helper and the one below set a single field each and, unlike injectMembers, do not check
   * instance for null.
   */
  public static void injectPreferences(
      SelectRoutePresenter instance, Provider<SpHelper> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectBusinessManager(
      SelectRoutePresenter instance, Provider<BusinessManager> businessManagerProvider) {
    instance.businessManager = businessManagerProvider.get();
  }
}
