/*
 * Declares the injector for CardInputActivity, built from CardInputModule and from AppComponent,
 * which supplies the repositories and SpHelper. It is scoped with FragmentScope.
 */
package anda.travel.passenger.module.bankcard.input.di;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = { CardInputModule.class }, dependencies = {AppComponent.class})
public interface CardInputComponent {
    void inject(CardInputActivity activity);
}
