/*
 * Sets the presenter field of a MessageFragment from a provider. This is done either through the
 * instance injector, which rejects a null fragment, or through the static injectPresenter.
 */
package anda.travel.passenger.module.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Null is checked before any provider call, so a null fragment fails here with a
    // NullPointerException and the provider is not asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageFragment instance, Provider<MessagePresenter> presenterProvider) {
    // There is no null check here, so a null instance fails only after the provider has returned a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
