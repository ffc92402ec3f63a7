/*
 * Wraps MessageModule's provideView as a Dagger factory, so each get returns the module's stored
 * view and fails rather than handing back null.
 */
package anda.travel.passenger.module.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View2> {
  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View2 get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View2> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }
}
