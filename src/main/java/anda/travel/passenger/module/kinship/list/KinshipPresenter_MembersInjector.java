/*
 * Sets the presenter's preferences helper, the only field it injects, from a single provider by
 * way of BasePresenter_MembersInjector.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KinshipPresenter_MembersInjector implements MembersInjector<KinshipListPresenter> {
  private final Provider<SpHelper> spProvider;

  public KinshipPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(KinshipListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field write is left to BasePresenter_MembersInjector rather than done here.
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }

  public static MembersInjector<KinshipListPresenter> create(Provider<SpHelper> spProvider) {
    return new KinshipPresenter_MembersInjector(spProvider);
  }
}
