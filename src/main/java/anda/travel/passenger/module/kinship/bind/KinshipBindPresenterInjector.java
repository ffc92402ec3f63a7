/*
 * Sets the presenter's shared-preferences helper field through the base presenter's injector. This
 * is the only member set outside the presenter's constructor arguments. The component passes this
 * injector to the presenter factory.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipBindPresenterInjector implements MembersInjector<KinshipBindPresenter> {
  private final Provider<SpHelper> mSPProvider;

  public KinshipBindPresenterInjector(Provider<SpHelper> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<KinshipBindPresenter> create(Provider<SpHelper> mSPProvider) {
    return new KinshipBindPresenterInjector(mSPProvider);
  }

  @Override
  public void injectMembers(KinshipBindPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * A null presenter throws NullPointerException before the provider is read.
   */
  public void injectPresenter(KinshipBindPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mSPProvider);
  }
}
