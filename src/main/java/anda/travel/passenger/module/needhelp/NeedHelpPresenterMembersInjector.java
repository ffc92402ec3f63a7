/*
 * Fills the fields a NeedHelpPresenter inherits from BasePresenter by passing the SpHelper
 * provider to BasePresenter_MembersInjector.injectMSP. DaggerNeedHelpComponent hands this injector
 * to NeedHelpPresenterFactory.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedHelpPresenterMembersInjector implements MembersInjector<NeedHelpPresenter> {
  private final Provider<SpHelper> mspProvider;

  public NeedHelpPresenterMembersInjector(Provider<SpHelper> mspProvider) {
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  @Override
  public void injectMembers(NeedHelpPresenter instance) {
    // A null presenter fails here, before the inherited field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }

  public static MembersInjector<NeedHelpPresenter> create(Provider<SpHelper> mspProvider) {
    return new NeedHelpPresenterMembersInjector(mspProvider);
  }
}
