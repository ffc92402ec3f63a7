/*
 * Declares the kinship list component, marked FragmentScope, which depends on AppComponent, uses
 * KinshipListModule and injects KinshipListActivity.
 */
package anda.travel.passenger.module.kinship.list.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = {KinshipListModule.class}, dependencies = {AppComponent.class})
@FragmentScope
public interface KinshipListComponent {
    void inject(KinshipListActivity activity);
}
