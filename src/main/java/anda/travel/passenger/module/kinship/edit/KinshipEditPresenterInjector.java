package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

/**
 * Members injector for KinshipEditPresenter. It sets only the SpHelper field inherited from the
 * base presenter.
 */
public final class KinshipEditPresenterInjector implements a.e {
  private final javax.b.c<SpHelper> spProvider;

  public KinshipEditPresenterInjector(javax.b.c<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static a.e<KinshipEditPresenter> create(javax.b.c<SpHelper> spProvider) {
    return new KinshipEditPresenterInjector(spProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    inject((KinshipEditPresenter) instance);
  }

  /**
   * A null instance is rejected with NullPointerException before any field is written.
   */
  public void inject(KinshipEditPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
