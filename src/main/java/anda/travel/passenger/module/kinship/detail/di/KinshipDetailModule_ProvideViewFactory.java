/*
 * Gives Dagger the KinshipDetailContract.View2 by calling KinshipDetailModule.provideView on every
 * get. If the module holds null, it throws a NullPointerException with the fixed message, so the
 * detail module must be built with a real view.
 */
package anda.travel.passenger.module.kinship.detail.di;

import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinshipDetailModule_ProvideViewFactory implements Factory<KinshipDetailContract.View2> {
  private final KinshipDetailModule module;

  public KinshipDetailModule_ProvideViewFactory(KinshipDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipDetailContract.View2> create(KinshipDetailModule module) {
    return new KinshipDetailModule_ProvideViewFactory(module);
  }
}
