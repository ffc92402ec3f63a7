/*
 * Sets the SpHelper on a MessageDetailPresenter after construction by delegating to
 * BasePresenter_MembersInjector.injectMSP with the stored provider.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailPresenter_MembersInjector
    implements MembersInjector<MessageDetailPresenter> {
  private final Provider<SpHelper> spProvider;

  public MessageDetailPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MessageDetailPresenter> create(Provider<SpHelper> spProvider) {
    return new MessageDetailPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(MessageDetailPresenter instance) {
    // The null check runs first, so a null presenter throws a NullPointerException and the
    // provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
