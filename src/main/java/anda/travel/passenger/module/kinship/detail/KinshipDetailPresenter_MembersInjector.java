/*
 * Sets the SpHelper field that KinshipDetailPresenter inherits from BasePresenter by passing the
 * provider to BasePresenter_MembersInjector.injectMSP. DaggerKinshipDetailComponent passes this
 * injector to KinshipDetailPresenter_Factory together with the constructor inputs.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipDetailPresenter_MembersInjector
    implements MembersInjector<KinshipDetailPresenter> {
  private final Provider<SpHelper> mSPProvider;

  public KinshipDetailPresenter_MembersInjector(Provider<SpHelper> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<KinshipDetailPresenter> create(
      Provider<SpHelper> mSPProvider) {
    return new KinshipDetailPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(KinshipDetailPresenter instance) {
    // A null presenter throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mSPProvider);
  }
}
