/*
 * Dagger component declaration, scoped with FragmentScope, that combines
 * KinshipEditPresenterModule with AppComponent and can only inject KinshipEditActivity.
 */
package anda.travel.passenger.module.kinship.edit.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.scope.FragmentScope;

@FragmentScope
@dagger.Component(modules = KinshipEditPresenterModule.class, dependencies = AppComponent.class)
public interface KinshipEditComponent {

    void inject(KinshipEditActivity activity);

}
