/*
 * Supplies the fragment, as View2, to the component; the fragment passes itself in from onAttach.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.module.aorport_pick_up.select_station.SelectStationContract.View2;

import dagger.Module;
import dagger.Provides;

/**
 * 选择站点或者机场 module
 */

@Module
public class SelectStationModule {

  private View2 view;

  public SelectStationModule(View2 view) {
    this.view = view;
  }

  @Provides
  View2 provideView() {
    return view;
  }
}
