/*
 * Declares the injector for the bank card list screen: it needs CardListModule and an
 * AppComponent, and fills a CardListActivity's fields.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.list.CardListActivity;

@dagger.Component(modules = CardListModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface CardListComponent {
    void inject(CardListActivity activity);
}
