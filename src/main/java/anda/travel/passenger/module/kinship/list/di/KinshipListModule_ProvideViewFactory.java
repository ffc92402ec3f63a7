/*
 * Hands the list screen's View2 to Dagger by calling KinshipListModule.provideView on every get.
 */
package anda.travel.passenger.module.kinship.list.di;

import anda.travel.passenger.module.kinship.list.KinshipListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinshipListModule_ProvideViewFactory implements Factory<KinshipListContract.View2> {
  private final KinshipListModule module;

  public KinshipListModule_ProvideViewFactory(KinshipListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipListContract.View2 get() {
    // A null from the module stops here as a NullPointerException with this message, before any
    // presenter receives it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipListContract.View2> create(KinshipListModule module) {
    return new KinshipListModule_ProvideViewFactory(module);
  }
}
