/*
 * Injects the SpHelper that CostDetailPresenter inherits from BasePresenter by delegating to
 * BasePresenter_MembersInjector.injectMSP. A null instance is rejected with a
 * NullPointerException.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostDetailPresenter_MembersInjector implements MembersInjector<CostDetailPresenter> {
  private final Provider<SpHelper> spProvider;

  public CostDetailPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CostDetailPresenter> create(Provider<SpHelper> spProvider) {
    return new CostDetailPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(CostDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's own dependencies arrive through its constructor, so only this inherited
    // field is set here.
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
