/*
 * Factory that returns CostDetailModule.provideView() on each get(). It throws a
 * NullPointerException with the given message when the module yields null, because that binding is
 * declared non-nullable.
 */
package anda.travel.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailViewModuleFactory implements Factory<CostDetailContract.View2> {
  private final CostDetailModule module;

  public CostDetailViewModuleFactory(CostDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CostDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CostDetailContract.View2> create(CostDetailModule module) {
    return new CostDetailViewModuleFactory(module);
  }
}
