/*
 * Dagger injector that fills the fragment's tokenStore and presenter fields from two providers.
 * injectMembers sets both fields in one pass, and the two static helpers each set one field for
 * callers that inject them separately.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCharteredFragment_MembersInjector implements MembersInjector<BusCharteredFragment> {
  private final Provider<SpHelper> spProvider;
  private final Provider<HomePresenter> presenterProvider;

  public BusCharteredFragment_MembersInjector(Provider<SpHelper> spProvider, Provider<HomePresenter> presenterProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusCharteredFragment> create(Provider<SpHelper> spProvider, Provider<HomePresenter> presenterProvider) {
      return new BusCharteredFragment_MembersInjector(spProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BusCharteredFragment instance) {
    // Rejects a null fragment up front with a descriptive message, before any field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The SpHelper provider fills the field tokenStore.
    instance.tokenStore = spProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns tokenStore, the same field injectMembers fills from the SpHelper provider.
   */
  public static void injectUser(BusCharteredFragment instance, Provider<SpHelper> spProvider) {
    instance.tokenStore = spProvider.get();
  }

  /**
   * Each call asks the provider again, so whether the fragment gets a shared or a new presenter
   * depends on the provider's scope.
   */
  public static void injectPresenter(BusCharteredFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
