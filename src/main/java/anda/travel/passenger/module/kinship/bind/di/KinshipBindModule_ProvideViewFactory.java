/*
 * Hands the bind screen's view to Dagger by asking KinshipBindModule on each get.
 */
package anda.travel.passenger.module.kinship.bind.di;

import anda.travel.passenger.module.kinship.bind.KinshipBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinshipBindModule_ProvideViewFactory implements Factory<KinshipBindContract.View> {
  private final KinshipBindModule module;

  public KinshipBindModule_ProvideViewFactory(KinshipBindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipBindContract.View get() {
    // A null from provideView becomes a NullPointerException with this message here, rather than
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipBindContract.View> create(KinshipBindModule module) {
    return new KinshipBindModule_ProvideViewFactory(module);
  }
}
