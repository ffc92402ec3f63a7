/*
 * Exposes CardDetailModule.provideView() through the Factory interface. The module is consulted
 * again on every get().
 */
package anda.travel.passenger.module.bankcard.detail.component;

import anda.travel.passenger.module.bankcard.detail.CardDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDetailModule_ProvideViewFactory implements Factory<CardDetailContract.View2> {
  private final CardDetailModule module;

  public CardDetailModule_ProvideViewFactory(CardDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardDetailContract.View2 get() {
    // A null result becomes a NullPointerException with the given message, because provideView()
    // carries no @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDetailContract.View2> create(CardDetailModule module) {
    return new CardDetailModule_ProvideViewFactory(module);
  }
}
