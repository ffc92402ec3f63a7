/*
 * Dagger component for the bind screen, in FragmentScope, using KinshipBindModule and depending on
 * AppComponent; it only injects the activity.
 */
package anda.travel.passenger.module.kinship.bind.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = KinshipBindModule.class,
 dependencies = AppComponent.class)
public interface KinshipBindComponent {

    void injectActivity(KinshipBindActivity kinshipBindActivity);

}
