/*
 * Declares the injector for CardDetailActivity, combining CardDetailModule with objects exposed by
 * AppComponent under FragmentScope.
 */
package anda.travel.passenger.module.bankcard.detail.component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.scope.FragmentScope;

@dagger.Component(modules = CardDetailModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface CardDetailComponent {

    void inject(CardDetailActivity activity);

}
