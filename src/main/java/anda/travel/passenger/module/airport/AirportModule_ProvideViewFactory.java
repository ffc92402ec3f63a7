/*
 * Turns AirportModule.provideView into a Factory for AirportPickupView; every get calls the module
 * again and throws a NullPointerException if it returns null, since the binding is not Nullable.
 */
package anda.travel.passenger.module.airport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirportModule_ProvideViewFactory implements Factory<AirportPickupContract.AirportPickupView> {
  private final AirportModule module;

  public AirportModule_ProvideViewFactory(AirportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AirportPickupContract.AirportPickupView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportPickupContract.AirportPickupView> create(AirportModule module) {
    return new AirportModule_ProvideViewFactory(module);
  }
}
