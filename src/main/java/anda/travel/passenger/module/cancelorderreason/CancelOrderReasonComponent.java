/*
 * Dagger component scoped to one fragment. It takes shared services from AppComponent and the view
 * from CancelOrderReasonModule, then injects CancelOrderReasonFragment.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = CancelOrderReasonModule.class, dependencies = AppComponent.class)
public interface CancelOrderReasonComponent {
    void inject(CancelOrderReasonFragment fragment);
}
