/*
 * Supplies the view given to its constructor as SelectRouteContract.View, always the same
 * instance.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectRouteModule {
  private final SelectRouteContract.View view;

  public SelectRouteModule(SelectRouteContract.View view) {
    this.view = view;
  }

  @Provides
  SelectRouteContract.View provideView() {
    return view;
  }
}
