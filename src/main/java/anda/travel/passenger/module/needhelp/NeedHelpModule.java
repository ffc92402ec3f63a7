/*
 * Gives the help presenter the view this Dagger module was constructed with, one view per module.
 */
package anda.travel.passenger.module.needhelp;

import dagger.Module;
import dagger.Provides;

@Module
public class NeedHelpModule {
  private final NeedHelpContract.View2 view;

  public NeedHelpModule(NeedHelpContract.View2 view) {
    this.view = view;
  }

  @Provides
  NeedHelpContract.View2 provideView() {
    return view;
  }
}
