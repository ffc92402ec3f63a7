/*
 * Dagger members injector that fills UserManager's public mSP field from an SpHelper provider. It
 * asks the provider on each injectMembers call and rejects a null target with an exception.
 */
package anda.travel.passenger.util.user;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseUtilsInjector implements MembersInjector<UserManager> {
  private final Provider<SpHelper> mSPProvider;

  public ParseUtilsInjector(
      Provider<SpHelper> mSPProvider) {
    // The assert only runs when Java assertions are enabled, so otherwise a null provider surfaces
    // at the first injection.
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<UserManager> create(
      Provider<SpHelper> mSPProvider) {
    return new ParseUtilsInjector(mSPProvider);
  }

  @Override
  public void injectMembers(UserManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }
}
