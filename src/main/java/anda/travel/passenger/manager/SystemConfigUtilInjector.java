/*
 * Sets the public mSP field of an already built ConfigManager from the SpHelper provider; a null
 * instance is rejected with a NullPointerException before the provider is called.
 */
package anda.travel.passenger.manager;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemConfigUtilInjector implements MembersInjector<ConfigManager> {
  private final Provider<SpHelper> mSPProvider;

  public SystemConfigUtilInjector(
      Provider<SpHelper> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<ConfigManager> create(
      Provider<SpHelper> mSPProvider) {
    return new SystemConfigUtilInjector(mSPProvider);
  }

  @Override
  public void injectMembers(ConfigManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }
}
