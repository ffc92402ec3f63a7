/*
 * Carries the view given at construction and hands it out as CardInputContract.View2, always as
 * that same reference.
 */
package anda.travel.passenger.module.bankcard.input.di;

import anda.travel.passenger.module.bankcard.input.CardInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardInputModule {
  private final CardInputContract.View2 view;

  public CardInputModule(CardInputContract.View2 view) {
    this.view = view;
  }

  @Provides
  CardInputContract.View2 provideView() {
    return view;
  }
}
