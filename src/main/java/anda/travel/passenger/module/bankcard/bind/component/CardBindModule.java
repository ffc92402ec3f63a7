/*
 * Holds the view passed in at construction and offers it as CardBindContract.View2. Every request
 * gets that same object back.
 */
package anda.travel.passenger.module.bankcard.bind.component;

import anda.travel.passenger.module.bankcard.bind.CardBindContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardBindModule {
  private final CardBindContract.View2 view;

  public CardBindModule(CardBindContract.View2 view) {
    this.view = view;
  }

  @Provides
  CardBindContract.View2 provideView() {
    return view;
  }
}
