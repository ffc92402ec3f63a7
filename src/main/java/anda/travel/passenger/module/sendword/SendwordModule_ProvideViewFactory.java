/*
 * Dagger factory for SendwordContract.View. Each get() delegates to SendwordModule.provideView and
 * replaces a null result with a NullPointerException carrying a fixed message.
 */
package anda.travel.passenger.module.sendword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendwordModule_ProvideViewFactory implements Factory<SendwordContract.View> {
  private final SendwordModule module;

  public SendwordModule_ProvideViewFactory(SendwordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SendwordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendwordContract.View> create(SendwordModule module) {
    return new SendwordModule_ProvideViewFactory(module);
  }
}
