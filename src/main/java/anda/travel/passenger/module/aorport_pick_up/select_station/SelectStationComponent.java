/*
 * Declares the fragment-scoped Dagger graph that combines SelectStationModule with AppComponent
 * and fills the fragment's injected fields.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * 选择站点或者机场 component
 */

@FragmentScope
@Component(modules = SelectStationModule.class, dependencies = AppComponent.class)
public interface SelectStationComponent {

  void inject(SelectStationFragment fragment);

}
