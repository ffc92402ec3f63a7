/*
 * Fills the fragment's presenter field from a provider. The component calls injectMembers once for
 * each inject call, and each call takes a new get from the provider.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCharteredMapFragment_MembersInjector implements MembersInjector<BusCharteredMapFragment> {
  private final Provider<BusCharteredMapPresenter> presenterProvider;

  public BusCharteredMapFragment_MembersInjector(Provider<BusCharteredMapPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusCharteredMapFragment> create(Provider<BusCharteredMapPresenter> presenterProvider) {
    return new BusCharteredMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusCharteredMapFragment instance) {
    // A null target fails here with a NullPointerException carrying this message, before any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check, so a null instance throws on the field write instead.
   */
  public static void injectPresenter(BusCharteredMapFragment instance, Provider<BusCharteredMapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
