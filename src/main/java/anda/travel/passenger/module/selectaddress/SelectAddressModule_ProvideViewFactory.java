/*
 * Dagger factory for SelectAddressContract.SelectAddressContractView. It delegates each get() to
 * SelectAddressModule.provideView and throws a NullPointerException with a fixed message when the
 * module holds null.
 */
package anda.travel.passenger.module.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideViewFactory implements Factory<SelectAddressContract.SelectAddressContractView> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideViewFactory(SelectAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.SelectAddressContractView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the same constructor, so the asserted non-null module applies here too.
   */
  public static Factory<SelectAddressContract.SelectAddressContractView> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideViewFactory(module);
  }
}
