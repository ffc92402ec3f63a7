/*
 * Supplies the edit view to Dagger by delegating each get to
 * KinshipEditPresenterModule.provideView.
 */
package anda.travel.passenger.module.kinship.edit.di;

import anda.travel.passenger.module.kinship.edit.KinshipEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KinshipEditViewFactory implements Factory<KinshipEditContract.KinshipEditViewContract> {
  private final KinshipEditPresenterModule module;

  public KinshipEditViewFactory(KinshipEditPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KinshipEditContract.KinshipEditViewContract get() {
    // A null view from the module ends here with a NullPointerException carrying this message,
    // before any presenter is constructed with it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KinshipEditContract.KinshipEditViewContract> create(KinshipEditPresenterModule module) {
    return new KinshipEditViewFactory(module);
  }
}
