/*
 * Keeps the view passed to its constructor and provides it as CardDetailContract.View2. Each call
 * returns that one stored object.
 */
package anda.travel.passenger.module.bankcard.detail.component;

import anda.travel.passenger.module.bankcard.detail.CardDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardDetailModule {
  private final CardDetailContract.View2 view;

  public CardDetailModule(CardDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  CardDetailContract.View2 provideView() {
    return view;
  }
}
