/*
 * Sets the SpHelper on a MessagePresenter after construction by delegating to
 * BasePresenter_MembersInjector.injectMSP with the stored provider.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<SpHelper> spProvider;

  public MessagePresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<SpHelper> spProvider) {
    return new MessagePresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // A null presenter fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
