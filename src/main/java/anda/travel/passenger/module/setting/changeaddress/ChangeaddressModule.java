/*
 * Dagger module that supplies the ChangeaddressView passed to its constructor, so the presenter
 * factory receives a view that Dagger does not build itself.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeaddressModule {
  private final ChangeaddressContract.ChangeaddressView view;

  public ChangeaddressModule(ChangeaddressContract.ChangeaddressView view) {
    this.view = view;
  }

  @Provides
  ChangeaddressContract.ChangeaddressView provideView() {
    return view;
  }
}
