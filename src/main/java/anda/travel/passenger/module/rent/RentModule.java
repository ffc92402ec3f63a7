/*
 * Supplies the fragment given to the constructor as the component's RentContract.View2.
 */
package anda.travel.passenger.module.rent;

import dagger.Module;
import dagger.Provides;

@Module
public class RentModule {
  private RentContract.View2 view;

  public RentModule(RentContract.View2 view) {
    this.view = view;
  }

  @Provides
  RentContract.View2 provideView() {
    return view;
  }

}
