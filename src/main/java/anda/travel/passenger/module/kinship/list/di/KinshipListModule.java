/*
 * Dagger module that keeps the list screen's View2, given at construction, and provides it to the
 * graph.
 */
package anda.travel.passenger.module.kinship.list.di;

import anda.travel.passenger.module.kinship.list.KinshipListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class KinshipListModule {
  private final KinshipListContract.View2 view;

  public KinshipListModule(KinshipListContract.View2 view) {
    this.view = view;
  }

  @Provides
  KinshipListContract.View2 provideView() {
    return view;
  }
}
