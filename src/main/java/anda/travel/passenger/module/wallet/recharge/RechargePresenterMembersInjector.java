/*
 * Sets the SpHelper provider on an already constructed RechargePresenter by delegating to
 * BasePresenter_MembersInjector, since the presenter's constructor takes only the view and
 * repositories.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RechargePresenterMembersInjector implements MembersInjector<RechargePresenter> {
  private final Provider<SpHelper> mspProvider;

  public RechargePresenterMembersInjector(Provider<SpHelper> mspProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored.
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<RechargePresenter> create(Provider<SpHelper> mspProvider) {  
      return new RechargePresenterMembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
