/*
 * Dagger members injector for KinshipEditPresenter that fills only the SpHelper member through
 * BasePresenter_MembersInjector; the constructor arguments are not its concern.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

public final class KinshipEditPresenterInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<SpHelper> spProvider;

  public KinshipEditPresenterInjector(javax.inject.Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static dagger.MembersInjector<KinshipEditPresenter> create(javax.inject.Provider<SpHelper> spProvider) {
    return new KinshipEditPresenterInjector(spProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    inject((KinshipEditPresenter) instance);
  }

  public void inject(KinshipEditPresenter instance) {
    // A null presenter throws NullPointerException before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
