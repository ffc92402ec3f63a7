/*
 * Hands out, through Dagger, the SpecialDetailContract.View2 passed to the constructor, returning
 * that same object every time it is injected.
 */
package anda.travel.passenger.module.detail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialDetailModule {
  private final SpecialDetailContract.View2 view;

  public SpecialDetailModule(SpecialDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  SpecialDetailContract.View2 provideView() {
    return view;
  }
}
