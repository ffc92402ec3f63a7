/*
 * Fills the presenter's SpHelper fields after construction: first the field declared in
 * BasePresenter, through that class's injector, then sharedPrefs on the presenter itself.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderListPresenter_MembersInjector implements MembersInjector<CustomOrderListPresenter> {
  private final Provider<SpHelper> spProvider;

  @Override
  public void injectMembers(CustomOrderListPresenter instance) {
    injectPresenter(instance);
  }

  public CustomOrderListPresenter_MembersInjector(Provider<SpHelper> spProvider) {  
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CustomOrderListPresenter> create(Provider<SpHelper> spProvider) {
      return new CustomOrderListPresenter_MembersInjector(spProvider);
  }

  public void injectPresenter(CustomOrderListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once for each field, so whether both fields hold the same SpHelper
    // depends on what AppComponent.sp returns.
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
    instance.sharedPrefs = spProvider.get();
  }

  /**
   * Static form that sets only sharedPrefs, without the base-class field or the null check.
   */
  public static void injectSharedPrefs(CustomOrderListPresenter instance, Provider<SpHelper> spProvider) {  
    instance.sharedPrefs = spProvider.get();
  }

}
