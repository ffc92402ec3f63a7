/*
 * Hands out MenuModule's view to Dagger on every get.
 */
package anda.travel.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements Factory<MenuContract.View2> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MenuContract.View2 get() {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuContract.View2> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }
}
