/*
 * Adapts RentModule.provideView() into a Factory. Each get() returns the module's stored view and
 * throws NullPointerException if that view is null.
 */
package anda.travel.passenger.module.rent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideViewFactory implements Factory<RentContract.View2> {
  private final RentModule module;

  public RentModule_ProvideViewFactory(RentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RentContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RentContract.View2> create(RentModule module) {
    return new RentModule_ProvideViewFactory(module);
  }
}
