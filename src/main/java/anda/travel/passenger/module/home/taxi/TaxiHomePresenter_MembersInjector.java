/*
 * Sets field-injected members on a TaxiHomePresenter that already exists. injectMembers rejects
 * null, fills the BasePresenter members through that class's injector, and then sets cacheUtil
 * from the same SpHelper provider. injectAppUtils sets only cacheUtil.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiHomePresenter_MembersInjector implements MembersInjector<TaxiHomePresenter> {
  private final Provider<SpHelper> utilsProvider;

  public TaxiHomePresenter_MembersInjector(
      Provider<SpHelper> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<TaxiHomePresenter> create(
      Provider<SpHelper> utilsProvider) {
    return new TaxiHomePresenter_MembersInjector(
        utilsProvider);
  }

  @Override
  public void injectMembers(TaxiHomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Superclass members are injected before this class's field, and both use one provider.
      BasePresenter_MembersInjector.injectMSP(instance, utilsProvider);
    instance.cacheUtil = utilsProvider.get();
  }

  public static void injectAppUtils(TaxiHomePresenter instance, Provider<SpHelper> appUtilsProvider) {
    instance.cacheUtil = appUtilsProvider.get();
  }
}
