/*
 * Wraps CardBindModule.provideView() as a Factory. Each get() asks the module again for its view.
 */
package anda.travel.passenger.module.bankcard.bind.component;

import anda.travel.passenger.module.bankcard.bind.CardBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardBindModule_ProvideViewFactory implements Factory<CardBindContract.View2> {
  private final CardBindModule module;

  public CardBindModule_ProvideViewFactory(CardBindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardBindContract.View2 get() {
    // If the module holds null, Preconditions throws a NullPointerException with this message
    // rather than returning it, because provideView() is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardBindContract.View2> create(CardBindModule module) {
    return new CardBindModule_ProvideViewFactory(module);
  }
}
