/*
 * Wraps AirportSelectCityModule.provideView in a Factory for View2; get asks the module on every
 * call and throws a NullPointerException with its message when the module returns null, because
 * the binding is not Nullable.
 */
package anda.travel.passenger.module.airport.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirportSelectCityModule_ProvideViewFactory implements Factory<AirportSelectCityContract.View2> {
  private final AirportSelectCityModule module;

  public AirportSelectCityModule_ProvideViewFactory(AirportSelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AirportSelectCityContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportSelectCityContract.View2> create(AirportSelectCityModule module) {
    return new AirportSelectCityModule_ProvideViewFactory(module);
  }
}
