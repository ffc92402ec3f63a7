/*
 * Declares the Dagger component that injects a CostDetailFragment from CostDetailModule bindings
 * and objects provided by AppComponent.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = CostDetailModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface CostDetailComponent {
    void inject(CostDetailFragment fragment);
}
