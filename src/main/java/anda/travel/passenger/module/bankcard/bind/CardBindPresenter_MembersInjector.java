/*
 * Injects only the SpHelper member that CardBindPresenter inherits, by delegating to
 * BasePresenter_MembersInjector; the view and repository arrive through the constructor instead. A
 * null instance gets a NullPointerException, and the constructor's assert checks the provider only
 * when Java assertions are enabled.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBindPresenter_MembersInjector
    implements MembersInjector<CardBindPresenter> {
  private final Provider<SpHelper> mspProvider;

  public CardBindPresenter_MembersInjector(Provider<SpHelper> mspProvider) {
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<CardBindPresenter> create(Provider<SpHelper> mspProvider) {
    return new CardBindPresenter_MembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(CardBindPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
