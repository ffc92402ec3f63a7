/*
 * Dagger component for the card-binding screen: built on AppComponent with CardBindModule, it
 * injects a CardBindActivity in fragment scope.
 */
package anda.travel.passenger.module.bankcard.bind.component;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CardBindModule.class)
public interface CardBindComponent {
    void inject(CardBindActivity activity);
}
