/*
 * Sets HealthWebFragment.sharedPrefs from a Provider<SpHelper>. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectSp helper assigns without that check.
 */
package anda.travel.passenger.module.health;

import dagger.MembersInjector;

import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class HealthWebFragment_MembersInjector implements MembersInjector<HealthWebFragment> {
  private final Provider<SpHelper> provider;

  public HealthWebFragment_MembersInjector(Provider<SpHelper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HealthWebFragment> create(Provider<SpHelper> provider) {
    return new HealthWebFragment_MembersInjector(provider);
  }

  @Override public void injectMembers(HealthWebFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() again, so repeated injection can replace the field if
    // the provider returns new instances.
    instance.sharedPrefs = provider.get();
  }

  public static void injectSp(HealthWebFragment instance, Provider<SpHelper> provider) {
    instance.sharedPrefs = provider.get();
  }
}
