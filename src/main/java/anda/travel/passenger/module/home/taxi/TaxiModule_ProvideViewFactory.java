/*
 * Supplies the taxi view to Dagger by calling TaxiModule.provideView on each get and rejecting a
 * null result, so the module must be built with a non-null view.
 */
package anda.travel.passenger.module.home.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiModule_ProvideViewFactory implements Factory<TaxiContract.TaxiViewApi> {
  private final TaxiModule module;

  public TaxiModule_ProvideViewFactory(TaxiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaxiContract.TaxiViewApi get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiContract.TaxiViewApi> create(TaxiModule module) {
    return new TaxiModule_ProvideViewFactory(module);
  }
}
