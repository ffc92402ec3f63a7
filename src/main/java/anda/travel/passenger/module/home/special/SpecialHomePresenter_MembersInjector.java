/*
 * Fills the field-injected members of a SpecialHomePresenter after it is constructed: first the
 * base presenter's field via BasePresenter_MembersInjector, then spUtil and businessManager.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomePresenter_MembersInjector
    implements MembersInjector<SpecialHomePresenter> {
  private final Provider<SpHelper> spUtilProvider;

  private final Provider<BusinessManager> businessManagerProvider;

  public SpecialHomePresenter_MembersInjector(
      Provider<SpHelper> spUtilProvider,
      Provider<BusinessManager> businessManagerProvider) {
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  public static MembersInjector<SpecialHomePresenter> create(
      Provider<SpHelper> spUtilProvider,
      Provider<BusinessManager> businessManagerProvider) {
    return new SpecialHomePresenter_MembersInjector(spUtilProvider, businessManagerProvider);
  }

  @Override
  public void injectMembers(SpecialHomePresenter instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field and spUtil are filled by two separate get() calls on the same provider, so
    // each receives whatever that provider returns at its own call.
    BasePresenter_MembersInjector.injectMSP(instance, spUtilProvider);
    instance.spUtil = spUtilProvider.get();
    instance.businessManager = businessManagerProvider.get();
  }

  /**
   * Sets only spUtil; businessManager and the base field are left untouched.
   */
  public static void injectSpUtil(
      SpecialHomePresenter instance, Provider<SpHelper> spUtilProvider) {
    instance.spUtil = spUtilProvider.get();
  }

  /**
   * Sets only businessManager, leaving spUtil and the base field as they were.
   */
  public static void injectBusinessManager(
      SpecialHomePresenter instance, Provider<BusinessManager> businessManagerProvider) {
    instance.businessManager = businessManagerProvider.get();
  }
}
