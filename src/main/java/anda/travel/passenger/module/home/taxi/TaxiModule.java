/*
 * Dagger module that holds the taxi screen's view from its constructor and offers it to the graph
 * as the TaxiViewApi binding.
 */
package anda.travel.passenger.module.home.taxi;

import dagger.Module;
import dagger.Provides;

@Module
public class TaxiModule {
  private final TaxiContract.TaxiViewApi view;

  public TaxiModule(TaxiContract.TaxiViewApi view) {
    this.view = view;
  }

  @Provides
  TaxiContract.TaxiViewApi provideView() {
    return view;
  }
}
