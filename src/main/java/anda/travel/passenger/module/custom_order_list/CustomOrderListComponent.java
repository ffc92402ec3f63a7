/*
 * Fragment-scoped Dagger component that joins CustomOrderListModule and AppComponent to give the
 * list fragment its presenter.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = CustomOrderListModule.class, dependencies = AppComponent.class)
public interface CustomOrderListComponent {

    void inject(CustomOrderListFragment view);
}
