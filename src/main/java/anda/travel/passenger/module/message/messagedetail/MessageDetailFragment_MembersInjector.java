/*
 * Sets the presenter field of a MessageDetailFragment from a provider. This is done either through
 * the instance injector, which first rejects null, or through the static injectPresenter helper.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector
    implements MembersInjector<MessageDetailFragment> {
  private final Provider<MessageDetailPresenter> presenterProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<MessageDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<MessageDetailPresenter> presenterProvider) {
    return new MessageDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageDetailFragment instance, Provider<MessageDetailPresenter> presenterProvider) {
    // Unlike injectMembers, this assigns the field directly without checking the instance for
    // null.
    instance.presenter = presenterProvider.get();
  }
}
