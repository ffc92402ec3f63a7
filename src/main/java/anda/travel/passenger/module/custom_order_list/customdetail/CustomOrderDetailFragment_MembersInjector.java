/*
 * Dagger members injector that sets the fragment's presenter field from a provider. In this
 * component that provider constructs a new presenter on every get, so each inject call yields a
 * fresh presenter.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderDetailFragment_MembersInjector implements MembersInjector<CustomOrderDetailFragment> {
  private final Provider<CustomOrderDetailPresenter> presenterProvider;

  public CustomOrderDetailFragment_MembersInjector(Provider<CustomOrderDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomOrderDetailFragment> create(Provider<CustomOrderDetailPresenter> presenterProvider) {
      return new CustomOrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomOrderDetailFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check.
   */
  public static void injectPresenter(CustomOrderDetailFragment instance, Provider<CustomOrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
