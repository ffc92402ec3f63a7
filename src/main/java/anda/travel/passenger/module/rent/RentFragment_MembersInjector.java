/*
 * Sets RentFragment's presenter field from the supplied provider, which DaggerRentComponent wires
 * to RentPresenter_Factory.
 */
package anda.travel.passenger.module.rent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentFragment_MembersInjector implements MembersInjector<RentFragment> {
  private final Provider<RentPresenter> presenterProvider;

  public RentFragment_MembersInjector(Provider<RentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RentFragment> create(Provider<RentPresenter> presenterProvider) {

      return new RentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RentFragment instance) {
    // A null instance fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }


  /**
   * Does the same assignment from any provider, but without the null check on instance.
   */
  public static void injectFieldsFromProvider(RentFragment instance, Provider<RentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();

  }

}
