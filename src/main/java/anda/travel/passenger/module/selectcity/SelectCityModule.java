/*
 * Dagger module that exposes the SelectCityContract.View2 given to its constructor as the screen's
 * view.
 */
package anda.travel.passenger.module.selectcity;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCityModule {
  private final SelectCityContract.View2 view;

  public SelectCityModule(SelectCityContract.View2 view) {
    this.view = view;
  }

  @Provides
  SelectCityContract.View2 provideView() {
    return view;
  }
}
