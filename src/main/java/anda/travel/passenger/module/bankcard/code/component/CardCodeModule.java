/*
 * Supplies the view given to its constructor wherever CardCodeContract.View2 is needed. The same
 * reference is returned every time.
 */
package anda.travel.passenger.module.bankcard.code.component;

import anda.travel.passenger.module.bankcard.code.CardCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CardCodeModule {
  private final CardCodeContract.View2 view;

  public CardCodeModule(CardCodeContract.View2 view) {
    this.view = view;
  }

  @Provides
  CardCodeContract.View2 provideView() {
    return view;
  }
}
