package anda.travel.passenger.module.bankcard.detail.component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.scope.FragmentScope;

/**
 * Wires one CardDetailActivity from CardDetailModule plus the shared AppComponent bindings.
 */
@a.b_2(a = CardDetailModule.class, b = AppComponent.class)
@FragmentScope
public interface CardDetailComponent {

    void inject(CardDetailActivity activity);

}
