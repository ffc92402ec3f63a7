/*
 * Dagger module that stores the CustomContract.View2 it is built with and provides it as-is from
 * provideView.
 */
package anda.travel.passenger.module.custom;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomModule {
  private final CustomContract.View2 view;

  public CustomModule(CustomContract.View2 view) {
    this.view = view;
  }

  @Provides
  CustomContract.View2 provideView() {
    return view;
  }
}
