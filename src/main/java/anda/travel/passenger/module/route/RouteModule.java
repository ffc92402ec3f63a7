/*
 * Dagger module that binds the RouteContract.View2 passed in at construction.
 */
package anda.travel.passenger.module.route;

import dagger.Module;
import dagger.Provides;

@Module
public class RouteModule {
  private final RouteContract.View2 view;

  public RouteModule(RouteContract.View2 view) {
    this.view = view;
  }

  @Provides
  RouteContract.View2 provideView() {
    return view;
  }
}
