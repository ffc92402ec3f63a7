/*
 * Supplies the View2 passed to its constructor, returning that same instance on every provideView
 * call.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActCenterModule {
  private final ActCenterContract.View2 view;

  public ActCenterModule(ActCenterContract.View2 view) {
    this.view = view;
  }

  @Provides
  ActCenterContract.View2 provideView() {
    return view;
  }
}
