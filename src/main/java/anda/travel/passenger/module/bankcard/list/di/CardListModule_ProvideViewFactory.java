/*
 * Wraps CardListModule.provideView() as a Factory, asking the module again on every get().
 */
package anda.travel.passenger.module.bankcard.list.di;

import anda.travel.passenger.module.bankcard.list.CardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListModule_ProvideViewFactory implements Factory<CardListContract.View2> {
  private final CardListModule module;

  public CardListModule_ProvideViewFactory(CardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardListContract.View2 get() {
    // A null view from the module is not passed on. It becomes a NullPointerException with this
    // message, because provideView() has no @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardListContract.View2> create(CardListModule module) {
    return new CardListModule_ProvideViewFactory(module);
  }
}
