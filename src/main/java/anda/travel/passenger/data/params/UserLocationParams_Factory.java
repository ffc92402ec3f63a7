/*
 * Produces a UserLocationParams for injection: each get call pulls an SpHelper from the provider
 * and constructs a new instance, and create is a static shortcut for the constructor.
 */
package anda.travel.passenger.data.params;

import anda.travel.utils.SpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationParams_Factory implements Factory<UserLocationParams> {
  private final Provider<SpHelper> spHelperProvider;

  public UserLocationParams_Factory(
      Provider<SpHelper> spHelperProvider) {
    // Checked only when Java assertions are enabled.
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public UserLocationParams get() {
    return new UserLocationParams(spHelperProvider.get());
  }

  public static Factory<UserLocationParams> create(
      Provider<SpHelper> spHelperProvider) {
    return new UserLocationParams_Factory(spHelperProvider);
  }
}
