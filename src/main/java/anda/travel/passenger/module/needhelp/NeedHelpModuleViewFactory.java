/*
 * Turns NeedHelpModule's provideView into a Dagger factory whose get returns the stored view and
 * rejects null.
 */
package anda.travel.passenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedHelpModuleViewFactory implements Factory<NeedHelpContract.View2> {
  private final NeedHelpModule module;

  public NeedHelpModuleViewFactory(NeedHelpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NeedHelpContract.View2 get() {
    // A module built with a null view makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedHelpContract.View2> create(NeedHelpModule module) {
    return new NeedHelpModuleViewFactory(module);
  }
}
