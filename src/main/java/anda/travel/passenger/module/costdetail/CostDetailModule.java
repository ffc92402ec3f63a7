/*
 * Dagger module that keeps the CostDetailContract.View2 passed in and returns that same instance
 * from provideView.
 */
package anda.travel.passenger.module.costdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CostDetailModule {
  private final CostDetailContract.View2 view;

  public CostDetailModule(CostDetailContract.View2 view) {
    this.view = view;
  }

  @Provides
  CostDetailContract.View2 provideView() {
    return view;
  }
}
