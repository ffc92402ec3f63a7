/*
 * Fills RechargeFragment's presenter field from a provider, either through injectMembers on an
 * instance or through the static injectPresenter helper.
 */
package anda.travel.passenger.module.wallet.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeFragment_MembersInjector(Provider<RechargePresenter> presenterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeFragment> create(Provider<RechargePresenter> presenterProvider) {  return new RechargeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeFragment instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RechargeFragment instance, Provider<RechargePresenter> presenterProvider) {    instance.presenter = presenterProvider.get();
  }
}
