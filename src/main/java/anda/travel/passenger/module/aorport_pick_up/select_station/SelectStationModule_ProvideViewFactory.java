/*
 * Adapts SelectStationModule.provideView to a Dagger Factory so the presenter factory can obtain
 * the view; every get returns the module's single stored view.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.module.aorport_pick_up.select_station.SelectStationContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectStationModule_ProvideViewFactory implements Factory<View2> {
  private final SelectStationModule module;

  @Override
  public View2 get() {
    return provideView();
  }

  public SelectStationModule_ProvideViewFactory(SelectStationModule module) {
    assert module != null;
    this.module = module;
  }

  public View2 provideView() {
    // A null view from the module throws NullPointerException here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View2> create(SelectStationModule module) {
    return new SelectStationModule_ProvideViewFactory(module);
  }
}
