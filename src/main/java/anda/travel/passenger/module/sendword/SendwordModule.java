/*
 * Dagger module that binds the SendwordContract.View handed to its constructor.
 */
package anda.travel.passenger.module.sendword;

import dagger.Module;
import dagger.Provides;

@Module
public class SendwordModule {
  private final SendwordContract.View view;

  public SendwordModule(SendwordContract.View view) {
    this.view = view;
  }

  @Provides
  SendwordContract.View provideView() {
    return view;
  }
}
