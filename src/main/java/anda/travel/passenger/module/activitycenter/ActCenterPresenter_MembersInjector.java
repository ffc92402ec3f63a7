/*
 * Injects the SpHelper that ActCenterPresenter inherits from BasePresenter by passing the provider
 * to BasePresenter_MembersInjector.injectMSP. A null presenter is first rejected with
 * NullPointerException.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCenterPresenter_MembersInjector implements MembersInjector<ActCenterPresenter> {
  private final Provider<SpHelper> provider;

  public ActCenterPresenter_MembersInjector(Provider<SpHelper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ActCenterPresenter> create(Provider<SpHelper> provider) {
    return new ActCenterPresenter_MembersInjector(provider);
  }

  @Override public void injectMembers(ActCenterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ActCenterPresenter has no injected fields of its own, so the base-class field is the only
    // one set.
    BasePresenter_MembersInjector.injectMSP(instance, provider);
  }
}
