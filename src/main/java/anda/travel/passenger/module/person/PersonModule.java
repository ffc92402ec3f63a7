/*
 * Dagger module that hands out the PersonContract.View fixed at construction, the same object on
 * every lookup.
 */
package anda.travel.passenger.module.person;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonModule {
  private final PersonContract.View view;

  public PersonModule(PersonContract.View view) {
    this.view = view;
  }

  @Provides
  PersonContract.View provideView() {
    return view;
  }
}
