/*
 * Dagger factory for SelectCityContract.View2. Every get() asks SelectCityModule for its view and
 * turns a null into a NullPointerException carrying a fixed message, so no caller receives a null
 * view.
 */
package anda.travel.passenger.module.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideViewFactory implements Factory<SelectCityContract.View2> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideViewFactory(SelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View2> create(SelectCityModule module) {
    return new SelectCityModule_ProvideViewFactory(module);
  }
}
