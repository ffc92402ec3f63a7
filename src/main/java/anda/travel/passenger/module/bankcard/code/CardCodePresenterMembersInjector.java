/*
 * Injects the one member CardCodePresenter takes outside its constructor: the SpHelper, handed to
 * BasePresenter_MembersInjector. The view and repository arrive through the @Inject constructor
 * instead.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardCodePresenterMembersInjector
    implements MembersInjector<CardCodePresenter> {
  private final Provider<SpHelper> spProvider;

  public CardCodePresenterMembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CardCodePresenter> create(Provider<SpHelper> spProvider) {
    return new CardCodePresenterMembersInjector(spProvider);
  }

  @Override
  public void injectMembers(CardCodePresenter instance) {
    // A null target throws immediately rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
