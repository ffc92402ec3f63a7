/*
 * Dagger module that carries the bind screen's view, given at construction, and provides it as
 * KinshipBindContract.View.
 */
package anda.travel.passenger.module.kinship.bind.di;

import anda.travel.passenger.module.kinship.bind.KinshipBindContract;

import dagger.Module;
import dagger.Provides;

@Module
public class KinshipBindModule {
  private final KinshipBindContract.View view;

  public KinshipBindModule(KinshipBindContract.View view) {
    this.view = view;
  }

  @Provides
  KinshipBindContract.View provideView() {
    return view;
  }
}
