/*
 * Dagger component that combines AppComponent bindings with ActCenterModule to inject
 * ActCenterFragment in fragment scope.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {ActCenterModule.class})
public interface ActCenterComponent {

  void inject(ActCenterFragment fragment);
}
