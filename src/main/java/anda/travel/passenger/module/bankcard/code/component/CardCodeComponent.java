/*
 * Declares the injector for CardCodeActivity, combining CardCodeModule with objects exposed by
 * AppComponent under FragmentScope.
 */
package anda.travel.passenger.module.bankcard.code.component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.scope.FragmentScope;

@dagger.Component(modules = CardCodeModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface CardCodeComponent {

    void inject(CardCodeActivity activity);

}
