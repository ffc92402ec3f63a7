package anda.travel.passenger.module.buschartered.home;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. Each get() runs at injection time, so the fragment
 * receives whatever instance the provider's scope yields.
 */
public final class BusCharteredFragment_MembersInjector implements MembersInjector<BusCharteredFragment> {
  private final Provider<SpHelper> userProvider;
  private final Provider<HomePresenter> presenterProvider;

  public BusCharteredFragment_MembersInjector(Provider<SpHelper> userProvider, Provider<HomePresenter> presenterProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusCharteredFragment> create(Provider<SpHelper> userProvider, Provider<HomePresenter> presenterProvider) {
      return new BusCharteredFragment_MembersInjector(userProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BusCharteredFragment instance) {
    // Rejects null up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The SpHelper provider fills the field tokenStore, despite the parameter name.
    instance.tokenStore = userProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * These helpers set one field each and, unlike injectMembers, do not check instance for null.
   */
  public static void injectUser(BusCharteredFragment instance, Provider<SpHelper> userProvider) {
    instance.tokenStore = userProvider.get();
  }

  public static void injectPresenter(BusCharteredFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
