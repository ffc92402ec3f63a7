/*
 * Builds an ActCenterPresenter from the View2 and PassengersRepository providers, then runs the
 * members injector on it before returning, so field injection always follows construction and each
 * get yields a new presenter.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.data.passenger.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActCenterPresenter_Factory implements Factory<ActCenterPresenter> {
  private final MembersInjector<ActCenterPresenter> membersInjector;

  private final Provider<ActCenterContract.View2> provider2;

  private final Provider<PassengersRepository> provider3;

  public ActCenterPresenter_Factory(
      MembersInjector<ActCenterPresenter> membersInjector,
      Provider<ActCenterContract.View2> provider2,
      Provider<PassengersRepository> provider3) {
    // These asserts check the three inputs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider2 != null;
    this.provider2 = provider2;
    assert provider3 != null;
    this.provider3 = provider3;
  }

  @Override
  public ActCenterPresenter get() {
    // injectMembers fills the fields of the presenter it receives and returns it; the constructor
    // arguments come from provider2 then provider3, matching the ActCenterPresenter constructor
    // order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ActCenterPresenter(
            provider2.get(),
            provider3.get()));
  }

  public static Factory<ActCenterPresenter> create(
      MembersInjector<ActCenterPresenter> membersInjector,
      Provider<ActCenterContract.View2> provider2,
      Provider<PassengersRepository> provider3) {
    return new ActCenterPresenter_Factory(membersInjector, provider2, provider3);
  }
}
