/*
 * Declares the city picker's fragment-scoped graph, which uses SelectCityModule, depends on
 * AppComponent and fills a SelectCityFragment through inject().
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
        modules = SelectCityModule.class,
        dependencies = AppComponent.class)
public interface SelectCityComponent {
    void inject(SelectCityFragment fragment);
}
