/*
 * Sets ActCenterFragment.presenter from a Provider<ActCenterPresenter>. injectMembers rejects a
 * null fragment, while the static injectPresenter helper makes the same assignment without that
 * check.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCenterFragment_MembersInjector implements MembersInjector<ActCenterFragment> {
  private final Provider<ActCenterPresenter> provider;

  public ActCenterFragment_MembersInjector(Provider<ActCenterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ActCenterFragment> create(Provider<ActCenterPresenter> provider) {
    return new ActCenterFragment_MembersInjector(provider);
  }

  @Override public void injectMembers(ActCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() again, so whether fragments share one presenter depends
    // on the provider passed to create.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(ActCenterFragment instance, Provider<ActCenterPresenter> provider) {
    instance.presenter = provider.get();
  }
}
