/*
 * Dagger factory that reads the view from ChangeaddressModule on each get call. It throws a
 * NullPointerException with the given message if the module returns null.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeaddressModule_ProvideViewFactory implements Factory<ChangeaddressContract.ChangeaddressView> {
  private final ChangeaddressModule module;

  public ChangeaddressModule_ProvideViewFactory(ChangeaddressModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangeaddressContract.ChangeaddressView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeaddressContract.ChangeaddressView> create(ChangeaddressModule module) {
    return new ChangeaddressModule_ProvideViewFactory(module);
  }
}
