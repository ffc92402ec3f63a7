/*
 * Adapts CardInputModule.provideView() to a Factory, calling the module on each get().
 */
package anda.travel.passenger.module.bankcard.input.di;

import anda.travel.passenger.module.bankcard.input.CardInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardInputModule_ProvideViewFactory implements Factory<CardInputContract.View2> {
  private final CardInputModule module;

  public CardInputModule_ProvideViewFactory(CardInputModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardInputContract.View2 get() {
    // Throws a NullPointerException with this message if the module's view is null, since the
    // provider method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardInputContract.View2> create(CardInputModule module) {
    return new CardInputModule_ProvideViewFactory(module);
  }
}
