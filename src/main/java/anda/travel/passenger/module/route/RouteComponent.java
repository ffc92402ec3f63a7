/*
 * Dagger component for the history-route screen; it builds its graph from RouteModule plus
 * AppComponent and injects RouteFragment.
 */
package anda.travel.passenger.module.route;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

/**
 * Function:历史行程页面DI
 */
@FragmentScope
@Component(modules = RouteModule.class, dependencies = AppComponent.class)
public interface RouteComponent {

    void inject(RouteFragment routeFragment);
}
