/*
 * Dagger module that stores the edit screen's KinshipEditViewContract from its constructor and
 * provides that same object whenever the graph asks for the view.
 */
package anda.travel.passenger.module.kinship.edit.di;

import anda.travel.passenger.module.kinship.edit.KinshipEditContract;

import dagger.Module;
import dagger.Provides;

@Module
public class KinshipEditPresenterModule {
  private final KinshipEditContract.KinshipEditViewContract view;

  public KinshipEditPresenterModule(KinshipEditContract.KinshipEditViewContract view) {
    this.view = view;
  }

  @Provides
  KinshipEditContract.KinshipEditViewContract provideView() {
    return view;
  }
}
