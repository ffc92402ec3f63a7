/*
 * Dagger members injector for the presenter that fills both the BasePresenter field and the
 * schedulers field from one SpHelper provider.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderDetailPresenter_MembersInjector implements MembersInjector<CustomOrderDetailPresenter> {
  private final Provider<SpHelper> schedulersProvider;

  public CustomOrderDetailPresenter_MembersInjector(Provider<SpHelper> schedulersProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<CustomOrderDetailPresenter> create(Provider<SpHelper> schedulersProvider) {
      return new CustomOrderDetailPresenter_MembersInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(CustomOrderDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set first, then schedulers; each is a separate get, and in this
    // component each get calls the app component's sp() again.
    BasePresenter_MembersInjector.injectMSP(instance, schedulersProvider);
    instance.schedulers = schedulersProvider.get();
  }

  /**
   * Sets only schedulers, with no null check and without the base class field.
   */
  public static void injectSchedulers(CustomOrderDetailPresenter instance, Provider<SpHelper> schedulersProvider) {
    instance.schedulers = schedulersProvider.get();
  }
}
