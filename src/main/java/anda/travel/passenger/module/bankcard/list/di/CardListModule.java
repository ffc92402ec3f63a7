/*
 * Stores the view passed to the constructor and provides it as CardListContract.View2. The same
 * reference is returned on each call.
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.module.bankcard.list.CardListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardListModule {
  private final CardListContract.View2 view;

  public CardListModule(CardListContract.View2 view) {
    this.view = view;
  }

  @Provides
  CardListContract.View2 provideView() {
    return view;
  }
}
