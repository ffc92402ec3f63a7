/*
 * Returns, from provideView, the special-home View2 the module was built with, the same object
 * each time.
 */
package anda.travel.passenger.module.home.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialHomeModule {
  private final SpecialHomeContract.View2 view;

  public SpecialHomeModule(SpecialHomeContract.View2 view) {
    this.view = view;
  }

  @Provides
  SpecialHomeContract.View2 provideView() {
    return view;
  }
}
