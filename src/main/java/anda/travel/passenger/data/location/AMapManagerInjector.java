package anda.travel.passenger.data.location;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets LocationManager.mSP from a SpHelper provider after the object
 * has been constructed.
 */
public final class AMapManagerInjector implements MembersInjector<LocationManager> {
  private final Provider<SpHelper> mSPProvider;

  public AMapManagerInjector(
      Provider<SpHelper> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<LocationManager> create(
      Provider<SpHelper> mSPProvider) {
    return new AMapManagerInjector(mSPProvider);
  }

  @Override
  public void injectMembers(LocationManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so mSP must stay non-private in LocationManager; each call
    // fetches a SpHelper from the provider again.
    instance.mSP = mSPProvider.get();
  }
}
