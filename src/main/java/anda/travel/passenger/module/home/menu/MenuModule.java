/*
 * Returns, from provideView, the menu View2 the module was constructed with.
 */
package anda.travel.passenger.module.home.menu;

import dagger.Module;
import dagger.Provides;

@Module
public class MenuModule {
  private final MenuContract.View2 view;

  public MenuModule(MenuContract.View2 view) {
    this.view = view;
  }

  @Provides
  MenuContract.View2 provideView() {
    return view;
  }
}
