/*
 * Dagger factory that returns the module's view on each get call and throws a NullPointerException
 * with the given message when the module holds null.
 */
package anda.travel.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.View2> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View2> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
