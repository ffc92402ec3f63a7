/*
 * Fills `SendwordPresenter`'s inherited `SpHelper` by delegating to
 * `BasePresenter_MembersInjector.injectMSP` with the stored provider. `DaggerSendwordComponent`
 * passes this injector to the presenter factory.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendwordPresenter_MembersInjector implements MembersInjector<SendwordPresenter> {
  private final Provider<SpHelper> mspProvider;

  public SendwordPresenter_MembersInjector(Provider<SpHelper> mspProvider) {
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<SendwordPresenter> create(Provider<SpHelper> mspProvider) {
    return new SendwordPresenter_MembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(SendwordPresenter instance) {
    // A null presenter fails here with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
