/*
 * Sets the SpHelper on a CardListPresenter through BasePresenter_MembersInjector.injectMSP; the
 * presenter's view and repository come in through its constructor instead.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardListPresenterMembersInjector implements MembersInjector<CardListPresenter> {
  private final Provider<SpHelper> spHelperProvider;

  public CardListPresenterMembersInjector(Provider<SpHelper> spHelperProvider) {
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<CardListPresenter> create(Provider<SpHelper> spHelperProvider) {
    return new CardListPresenterMembersInjector(spHelperProvider);
  }

  /**
   * Only base-class state is set here, after a null presenter has been refused with a
   * NullPointerException.
   */
  @Override
  public void injectMembers(CardListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spHelperProvider);
  }
}
