/*
 * Supplies SpecialHomeModule's view to Dagger on each get.
 */
package anda.travel.passenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialHomeModule_ProvideViewFactory implements Factory<SpecialHomeContract.View2> {
  private final SpecialHomeModule module;

  public SpecialHomeModule_ProvideViewFactory(SpecialHomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialHomeContract.View2 get() {
    // checkNotNull turns a null view into a NullPointerException with this message, rather than
    // handing null to whatever asks for the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialHomeContract.View2> create(SpecialHomeModule module) {
    return new SpecialHomeModule_ProvideViewFactory(module);
  }
}
