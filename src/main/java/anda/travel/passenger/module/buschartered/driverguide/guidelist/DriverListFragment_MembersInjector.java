/*
 * Sets DriverListFragment's package-visible presenter field from a provider. This happens through
 * an instance made by create, or through the static injectPresenter.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverListFragment_MembersInjector implements MembersInjector<DriverListFragment> {
  private final Provider<GuideListPresenter> presenterProvider;

  public DriverListFragment_MembersInjector(Provider<GuideListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverListFragment> create(
      Provider<GuideListPresenter> presenterProvider) {
    return new DriverListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverListFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does not check the instance for null.
   */
  public static void injectPresenter(
      DriverListFragment instance, Provider<GuideListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
