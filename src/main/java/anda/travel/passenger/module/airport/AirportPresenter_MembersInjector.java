/*
 * Fills AirportPresenter's injected fields after construction: the SpHelper provider sets both the
 * BasePresenter field and userSession, and businessRepository comes from its own provider.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportPresenter_MembersInjector implements MembersInjector<AirportPresenter> {
  private final Provider<SpHelper> userSessionProvider;

  private final Provider<BusinessManager> businessRepositoryProvider;

  public AirportPresenter_MembersInjector(
      Provider<SpHelper> userSessionProvider,
      Provider<BusinessManager> businessRepositoryProvider) {
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert businessRepositoryProvider != null;
    this.businessRepositoryProvider = businessRepositoryProvider;
  }

  public static MembersInjector<AirportPresenter> create(
      Provider<SpHelper> userSessionProvider,
      Provider<BusinessManager> businessRepositoryProvider) {
    return new AirportPresenter_MembersInjector(userSessionProvider, businessRepositoryProvider);
  }

  @Override
  public void injectMembers(AirportPresenter instance) {
    if (instance == null) {
      // A null instance fails at once instead of partway through injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, userSessionProvider);
    instance.userSession = userSessionProvider.get();
    instance.businessRepository = businessRepositoryProvider.get();
  }

  /**
   * Static setters that inject a single field, for callers that fill fields one at a time.
   */
  public static void injectUserSession(
      AirportPresenter instance, Provider<SpHelper> userSessionProvider) {
    instance.userSession = userSessionProvider.get();
  }

  public static void injectBusinessRepository(
      AirportPresenter instance, Provider<BusinessManager> businessRepositoryProvider) {
    instance.businessRepository = businessRepositoryProvider.get();
  }
}
