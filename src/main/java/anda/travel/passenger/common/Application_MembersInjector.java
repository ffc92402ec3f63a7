/*
 * Dagger members injector for Application: it copies one SpHelper from its provider into the
 * package-visible mSP field, which is why mSP cannot be private.
 */
package anda.travel.passenger.common;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<SpHelper> mSPProvider;

  public Application_MembersInjector(Provider<SpHelper> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<Application> create(Provider<SpHelper> mSPProvider) {
    return new Application_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static variant with no null check; a null instance fails with a plain NullPointerException on
   * the assignment.
   */
  public static void injectMSP(Application instance, Provider<SpHelper> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
