/*
 * Turns CardCodeModule.provideView() into a Factory, asking the module once per get() call.
 */
package anda.travel.passenger.module.bankcard.code.component;

import anda.travel.passenger.module.bankcard.code.CardCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardCodeModule_ProvideViewFactory implements Factory<CardCodeContract.View2> {
  private final CardCodeModule module;

  public CardCodeModule_ProvideViewFactory(CardCodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CardCodeContract.View2 get() {
    // A null view from the module makes this throw a NullPointerException carrying the message
    // below, since the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardCodeContract.View2> create(CardCodeModule module) {
    return new CardCodeModule_ProvideViewFactory(module);
  }
}
