/*
 * Fills AirportFragment's presenter field from the AirportPresenter provider, either through
 * injectMembers or through the static injectPresenter.
 */
package anda.travel.passenger.module.airport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportFragment_MembersInjector implements MembersInjector<AirportFragment> {
  private final Provider<AirportPresenter> presenterProvider;

  public AirportFragment_MembersInjector(Provider<AirportPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AirportFragment> create(Provider<AirportPresenter> presenterProvider) {
    return new AirportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AirportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AirportFragment instance, Provider<AirportPresenter> presenterProvider) {
    // A null instance here fails with a plain NullPointerException on the field write.
    instance.presenter = presenterProvider.get();
  }
}
