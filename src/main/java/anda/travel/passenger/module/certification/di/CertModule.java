/*
 * Dagger module that holds the CertContract.View2 given to its constructor; provideView returns
 * that same object on every call.
 */
package anda.travel.passenger.module.certification.di;

import anda.travel.passenger.module.certification.CertContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CertModule {
  private final CertContract.View2 view;

  public CertModule(CertContract.View2 view) {
    this.view = view;
  }

  @Provides
  CertContract.View2 provideView() {
    return view;
  }
}
