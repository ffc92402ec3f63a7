/*
 * Injects only PersonPresenter's inherited SpHelper member, through BasePresenter_MembersInjector;
 * the view and the repository arrive through the constructor instead.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPresenterMembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<SpHelper> spUtilProvider;

  public PersonPresenterMembersInjector(Provider<SpHelper> spUtilProvider) {
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
  }

  public static MembersInjector<PersonPresenter> create(Provider<SpHelper> spUtilProvider) {
    return new PersonPresenterMembersInjector(spUtilProvider);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a fetched SpHelper; a null instance has already
    // been rejected above with NullPointerException.
    BasePresenter_MembersInjector.injectMSP(instance, this.spUtilProvider);
  }
}
