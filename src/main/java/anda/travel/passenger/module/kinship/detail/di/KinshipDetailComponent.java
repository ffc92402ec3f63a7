/*
 * Declares the detail screen's component: it uses KinshipDetailModule, depends on AppComponent,
 * carries FragmentScope, and its single inject method fills the activity's fields.
 */
package anda.travel.passenger.module.kinship.detail.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  modules = {KinshipDetailModule.class},
  dependencies = AppComponent.class
)
public interface KinshipDetailComponent {

    void inject(KinshipDetailActivity activity);

}
