/*
 * Supplies the special-detail view to Dagger by calling SpecialDetailModule.provideView on each
 * get and refusing a null result.
 */
package anda.travel.passenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<SpecialDetailContract.View2> {
  private final SpecialDetailModule module;

  public ViewFactory(SpecialDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialDetailContract.View2 get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module was
    // built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialDetailContract.View2> create(SpecialDetailModule module) {
    return new ViewFactory(module);
  }
}
