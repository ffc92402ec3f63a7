/*
 * Sets the SpHelper on a CardInputPresenter through BasePresenter_MembersInjector.injectMSP.
 * DaggerCardInputComponent hands this injector to CardInputPresenterFactory alongside the view and
 * repository providers.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardInputPresenterMembersInjector implements MembersInjector<CardInputPresenter> {
  private final Provider<SpHelper> spHelperProvider;

  public CardInputPresenterMembersInjector(Provider<SpHelper> spHelperProvider) {
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<CardInputPresenter> create(Provider<SpHelper> spHelperProvider) {
    return new CardInputPresenterMembersInjector(spHelperProvider);
  }

  /**
   * Only base-class state is set here; the view and repository arrive through the presenter's
   * constructor.
   */
  @Override
  public void injectMembers(CardInputPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spHelperProvider);
  }
}
