/*
 * MembersInjector for BasePresenter that sets its mSP field from the preferences provider.
 * injectMembers rejects a null instance with NullPointerException, and the static injectMSP makes
 * the same assignment without that check.
 */
package anda.travel.passenger.common;

import dagger.MembersInjector;

import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<SpHelper> mSPProvider;

  public BasePresenter_MembersInjector(Provider<SpHelper> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<BasePresenter> create(Provider<SpHelper> mSPProvider) {
    return new BasePresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(BasePresenter instance, Provider<SpHelper> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
