/*
 * Wraps MessageDetailModule's provideView as a Dagger factory, so each get returns the module's
 * stored view and never returns null.
 */
package anda.travel.passenger.module.message.messagedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailModule_ProvideViewFactory implements Factory<MessageDetailContract.View2> {
  private final MessageDetailModule module;

  public MessageDetailModule_ProvideViewFactory(MessageDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDetailContract.View2 get() {
    // checkNotNull throws with this message if the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailContract.View2> create(MessageDetailModule module) {
    return new MessageDetailModule_ProvideViewFactory(module);
  }
}
