package anda.travel.passenger.data.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for LocationManager: get() constructs it from the provided Context, then runs the
 * members injector to set its mSP field.
 */
public final class AMapManagerFactory implements Factory<LocationManager> {
  private final MembersInjector<LocationManager> membersInjector;

  private final Provider<Context> contextProvider;

  public AMapManagerFactory(
      MembersInjector<LocationManager> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // Until injectMembers returns, mSP is null. LocationManager.saveLocation checks for that, and
    // in that case only updates the static location without persisting it.
    return MembersInjectors.injectMembers(membersInjector, new LocationManager(contextProvider.get()));
  }

  public static Factory<LocationManager> create(
      MembersInjector<LocationManager> membersInjector,
      Provider<Context> contextProvider) {
    return new AMapManagerFactory(membersInjector, contextProvider);
  }
}
