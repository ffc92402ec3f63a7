/*
 * Gives the message-list presenter the view this Dagger module was built with, one view instance
 * per module.
 */
package anda.travel.passenger.module.message;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
  private final MessageContract.View2 view;

  public MessageModule(MessageContract.View2 view) {
    this.view = view;
  }

  @Provides
  MessageContract.View2 provideView() {
    return view;
  }
}
