/*
 * Dagger component that injects the order detail fragment, taking its view from
 * CustomOrderDetailModule and its repository and SpHelper from AppComponent.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = CustomOrderDetailModule.class, dependencies = AppComponent.class)
public interface CustomOrderDetailComponent {

    void inject(CustomOrderDetailFragment fragment);
}
