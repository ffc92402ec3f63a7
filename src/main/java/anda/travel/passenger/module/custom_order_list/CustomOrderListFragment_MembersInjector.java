/*
 * Sets the fragment's presenter field from a Provider. DaggerCustomOrderListComponent calls
 * injectMembers from its inject method.
 */
package anda.travel.passenger.module.custom_order_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderListFragment_MembersInjector implements MembersInjector<CustomOrderListFragment> {
  private final Provider<CustomOrderListPresenter> presenterProvider;

  @Override
  public void injectMembers(CustomOrderListFragment instance) {
    injectFragment(instance);
  }

  public CustomOrderListFragment_MembersInjector(Provider<CustomOrderListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomOrderListFragment> create(Provider<CustomOrderListPresenter> presenterProvider) {
      return new CustomOrderListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Each call asks the provider for a presenter, and this component's provider builds a new one
   * each time, so a second injection replaces the field with a fresh presenter.
   */
  public void injectFragment(CustomOrderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects only the presenter, without the null check.
   */
  public static void injectPresenter(CustomOrderListFragment instance, Provider<CustomOrderListPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

}
