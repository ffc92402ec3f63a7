/*
 * Fills `SendwordFragment`'s package-visible `presenter` field from a provider, taking a fresh
 * `get()` on each call. `injectMembers` is the path the component uses and rejects a null
 * fragment. The static `injectFragment` performs the same assignment without that null check.
 */
package anda.travel.passenger.module.sendword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendwordFragment_MembersInjector implements MembersInjector<SendwordFragment> {
  private final Provider<SendwordPresenter> presenterProvider;

  public SendwordFragment_MembersInjector(Provider<SendwordPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendwordFragment> create(
      Provider<SendwordPresenter> presenterProvider) {
    return new SendwordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendwordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(
      SendwordFragment instance, Provider<SendwordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
