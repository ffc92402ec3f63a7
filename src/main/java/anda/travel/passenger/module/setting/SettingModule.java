/*
 * Dagger module that hands the SettingContract.View2 given at construction to the graph unchanged,
 * so the view must exist before the component is built.
 */
package anda.travel.passenger.module.setting;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
  private final SettingContract.View2 view;

  public SettingModule(SettingContract.View2 view) {
    this.view = view;
  }

  @Provides
  SettingContract.View2 provideView() {
    return view;
  }
}
