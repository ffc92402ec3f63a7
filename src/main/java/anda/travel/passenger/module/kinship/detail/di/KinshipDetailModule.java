/*
 * Dagger module that keeps the kinship detail screen's View2, given at construction, and provides
 * it to the graph.
 */
package anda.travel.passenger.module.kinship.detail.di;

import anda.travel.passenger.module.kinship.detail.KinshipDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class KinshipDetailModule {
  private final KinshipDetailContract.View2 view;

  public KinshipDetailModule(KinshipDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  KinshipDetailContract.View2 provideView() {
    return view;
  }
}
